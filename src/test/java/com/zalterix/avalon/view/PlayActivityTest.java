/*
 * Exercises the play screen end to end with Robolectric against the socket and HTTP stubs. Tests
 * send game frames from the socket stub, often sample JSON edited with Gson. They wait until
 * GameStateViewModel holds a frame with the same roleMissionState, then inspect the board, the
 * popup windows or the frames the screen sent back. setUp connects the real SocketService and
 * drains frames left queued, and tearDown ends the activity and shuts the service down. The
 * windows helper lays out the activity and every popup at 1080x1920, so visibility and text checks
 * see laid-out views.
 */
package com.zalterix.avalon.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioRecord;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalterix.avalon.R;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.adapter.TicketAdapter;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.morlunk.service.PlumbleService;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.stub.server.GameHttpStub;
import com.zalterix.avalon.stub.server.GameSocketStub;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.GameJsonSamples;
import com.zalterix.avalon.viewmodel.BoardViewModel;
import com.zalterix.avalon.viewmodel.GameStateViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    /**
     * Singleton source of the sample JSON frames the tests send as they are or edit first.
     */
    private static final GameJsonSamples SAMPLES = GameJsonSamples.getInstance();

    private GameSocketStub server;
    /**
     * Kept so tearDown can run the activity through pause, stop and destroy; it stays null in
     * tests that never open the play screen.
     */
    private ActivityController<PlayActivity> play;
    private PlayActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServers.http();
        TestServers.decodeMedia();
        server = TestServers.socket();
        // the voice service the wolves' popup binds to (Robolectric would hand over no binder)
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlumbleService.class),
                Robolectric.setupService(PlumbleService.class).onBind(null));
        // Connects the real socket service to the stub, then polls connected up to 100 times at 50
        // ms, which is about five seconds; if it never connects, the loop just ends and later
        // waits fail instead.
        SocketService.getInstance().connect();
        for (int i = 0; i < 100 && !SocketService.getInstance().connected; i++) {
            Thread.sleep(50);
        }
        // takeFrame(0) returns a queued frame without waiting, so this empties the queue and later
        // takeFrame calls see only frames the current test causes.
        while (server.takeFrame(0) != null) {
            // frames of earlier tests
        }
    }

    @After
    public void tearDown() {
        if (play != null) {
            // Ends the activity's lifecycle before the socket service is shut down.
            play.pause().stop().destroy();
        }
        SocketService.getInstance().shutdown(true);
    }

    /** The play screen as the hall opens it (WolfGameHallViewModel.openPlayActivity) for the 12-seat room. */
    private void openPlay() {
        // The bean extra carries the room-state sample and GAME_RECONNECT_INIT is false, which is
        // the fresh-start path; the reconnect tests pass true instead.
        Bundle extras = new Bundle();
        extras.putParcelable("bean", new Gson().fromJson(SAMPLES.getRoomStateJson(), SocketGetInfoAllBean.class));
        extras.putBoolean("GAME_RECONNECT_INIT", false);
        open(new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtras(extras));
    }

    private void open(Intent intent) {
        play = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        activity = play.get();
    }

    /** Sends a game frame from the socket stand-in and waits until the play screen has taken it. */
    private void serverSends(final String frame) throws Exception {
        // The state is read before sending so the wait can tell this frame from the previous one;
        // if two frames in a row share a state, the wait is met at once.
        final int state = new Gson().fromJson(frame, SocketGetInfoAllBean.class).getRoleMissionState();
        server.sendToAll(frame);
        ScreenSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                GameStateViewModel game = GameStateViewModel.getInstance();
                return game.getCurrentInfo() != null && game.getCurrentInfo().getRoleMissionState() == state;
            }
        });
    }

    /** The screen and its popups, laid out on a 1080x1920 screen. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        // Popups are added through the window manager as separate windows, so the shadow's view
        // list is the way to reach them.
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        roots.addAll(windows.getViews());
        for (View root : roots) {
            // Measuring and laying out each root at a fixed size gives RecyclerViews in the popups
            // their children and makes isShown checks reflect the layout.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        return roots;
    }

    /** Every text shown on the screen and in its popups. */
    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : windows()) {
            collect(root, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown needs the view and all its ancestors to be visible, so text in hidden rows or
        // popups is left out.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The view with id in the screen's popups. */
    private View inPopups(int id) {
        // Searches the activity's decor first, then each popup, and returns the first match; null
        // when no window has the id.
        for (View root : windows()) {
            View found = root.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void hallOpensTheRunningGameForASpectatorWhoIsThenRegisteredAs9992() throws Exception {
        GameHttpStub http = TestServers.http();
        // Logs the account in, stores the stub's first server as currentServer and reinitialises
        // AppUtils before the hall is built; commit() writes the prefs synchronously.
        GameHttpStub.Account user = ScreenSteps.login("watcher");
        LoginSteps.prefs().edit().putString("currentServer", new Gson().toJson(http.servers().get(0))).commit();
        AppUtils.init();
        final GameHallActivity hall = Robolectric.buildActivity(GameHallActivity.class).setup().get();
        // the server's reconnect into a running game, in which this player only watches
        JsonObject reconnect = new Gson().fromJson(SAMPLES.getRoomStateJson(), JsonObject.class);
        // The sample is edited in three places: state -209, my.role -2 and my.userNo set to the
        // logged-in user; the hall must react to it by starting the play screen with
        // GAME_RECONNECT_INIT true.
        reconnect.addProperty("roleMissionState", -209);
        reconnect.getAsJsonObject("my").addProperty("role", -2);
        reconnect.getAsJsonObject("my").addProperty("userNo", user.userNo);
        server.sendToAll(reconnect.toString());
        ScreenSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the intent queued, so getNextStartedActivity below still returns it.
                return shadowOf(hall).peekNextStartedActivity() != null;
            }
        });
        Intent opened = shadowOf(hall).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("GAME_RECONNECT_INIT", false));

        // Opens the screen with the intent the hall built, extras included.
        open(opened);
        assertEquals(View.VISIBLE, activity.binding.watchTopLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.playBottomLayout.getVisibility());
        String frame = server.takeFrame(5000);
        assertNotNull(frame);
        // Sent frames have 8 leading characters, then a "#state#1#" header, then the JSON from the
        // first '{'; the whole frame is the assertion message.
        assertTrue(frame, frame.substring(8).startsWith("#9992#1#"));
        SocketGetInfoAllBean sent = new Gson().fromJson(frame.substring(frame.indexOf('{')), SocketGetInfoAllBean.class);
        assertEquals(9992, sent.getRoleMissionState());
        assertEquals(user.userNo, sent.getMy().getUserNo());
    }

    @Test
    public void aReconnectIntoARoomWithoutSeatsShowsTheErrorAndCloses() {
        SocketGetInfoAllBean bean = new Gson().fromJson(SAMPLES.getRoomStateJson(), SocketGetInfoAllBean.class);
        // A seat count of 0 on the room makes the reconnect invalid; with GAME_RECONNECT_INIT true
        // the screen must finish at once and toast this error.
        bean.getR().setNum(0);
        Bundle extras = new Bundle();
        extras.putParcelable("bean", bean);
        extras.putBoolean("GAME_RECONNECT_INIT", true);
        open(new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtras(extras));
        assertTrue(activity.isFinishing());
        assertEquals("获得信息异常，请重新连接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gameStartShowsTheTwelveSeatsAndTheLocalRole() throws Exception {
        openPlay();
        serverSends(SAMPLES.getInitialStateJson());

        BoardViewModel board = GameStateViewModel.getInstance().getBoard();
        assertEquals(12, board.getSeatNumbers().size());
        // Seats run from 1 to 12; each seat's frame must be visible and show its own number.
        for (int seat = 1; seat <= 12; seat++) {
            assertEquals(View.VISIBLE, board.getSeat(seat).getFrame().getVisibility());
            assertEquals(String.valueOf(seat), board.getSeat(seat).getSeatText().getText().toString());
        }
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("首  夜"));
        // the message list, laid out on its own: the generated activity_play leaves it no room
        RecyclerView messages = (RecyclerView) activity.findViewById(R.id.play_message_recyclerview);
        // A height of 600 is enough for the RecyclerView to bind rows, and collect then reads the
        // texts of this list alone.
        messages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        messages.layout(0, 0, 1080, 600);
        texts.clear();
        collect(messages, texts);
        // The expected message names the local role and seat 7 from the initial-state sample.
        assertTrue(texts.toString(), texts.contains("我的身份为白狼,我的座位号为7"));
    }

    @Test
    public void wolfKillIsSentAs2035WithTheCardsTheWolfTapped() throws Exception {
        openPlay();
        serverSends(SAMPLES.getNightVoteState());
        // the wolves' votes from votedMap on the board: seat 3 has the votes of 2 and 11
        BoardViewModel board = GameStateViewModel.getInstance().getBoard();
        // The wolf-kill text lists seat 3's voters from votedMap, joined by a comma.
        assertEquals("2,11", board.getSeat(3).getWolfkillText().getText().toString());

        // Taps the action card in the lower grid, which fills the upper grid with seat cards.
        tap((RecyclerView) inPopups(R.id.wolf_action_down_recycle), "杀人");
        // the seat cards show no text: the third card is seat 3
        ((RecyclerView) inPopups(R.id.wolf_action_up_recycle)).getChildAt(2).performClick();
        // Runs the main-thread work the click posted so the frame is sent before it is taken.
        ShadowLooper.idleMainLooper();

        // Waits up to 5000 ms for the frame the seat tap sent.
        String frame = server.takeFrame(5000);
        assertNotNull(frame);
        String json = frame.substring(frame.indexOf('{'));
        assertTrue(frame, frame.substring(8).startsWith("#2035#1#"));
        // The payload must carry state 2035, finish "2", the tapped action and seat as shown on
        // the cards, an empty identity and myIndex 6.
        SocketGetInfoAllBean sent = new Gson().fromJson(json, SocketGetInfoAllBean.class);
        assertEquals(2035, sent.getRoleMissionState());
        assertEquals("2", sent.getFinish());
        assertEquals("<杀人>", sent.getCommunication().getActionStr());
        assertEquals("3号", sent.getCommunication().getNumStr());
        assertEquals("", sent.getCommunication().getIdentityStr());
        assertEquals(6, sent.getCommunication().getMyIndex());
    }

    @Test
    public void aClaimOffersTheRolesOfTheRoomOnly() throws Exception {
        // the 12-seat room of model 2: four wolves, prophet, witch, hunter, guard and four civilians
        JsonObject counts = new JsonObject();
        // Every optional role gets a count of 0, so only the roles counted below can be offered.
        for (String role : new String[] {"whitewolf", "wildwolf", "idiot", "cupid", "thief", "elder", "wildchild",
                "knight", "bear", "magician"}) {
            counts.addProperty(role, "0");
        }
        for (String role : new String[] {"prophet", "witch", "hunter", "guard"}) {
            counts.addProperty(role, "1");
        }
        counts.addProperty("civilians", "4");
        counts.addProperty("werewolf", "4");
        // The config is keyed by seat count 12, then model 2, to match the room sample; the counts
        // object is embedded through its toString.
        LoginSteps.prefs().edit().putString("gameConfig", "{\"gameType\":{\"12\":{\"2\":" + counts + "}}}").commit();
        openPlay();
        serverSends(SAMPLES.getNightVoteState());

        // Tapping the claim card lists one card per role in the room in the upper grid.
        tap((RecyclerView) inPopups(R.id.wolf_action_down_recycle), "悍跳");
        // prophet, witch, hunter, guard and civilian; no knight, bear or magician
        assertEquals(5, ((RecyclerView) inPopups(R.id.wolf_action_up_recycle)).getAdapter().getItemCount());
    }

    /**
     * Clicks the first card whose item_wolfaction_text matches the text exactly. Only children
     * that are laid out are searched, so the grid must have been laid out (inPopups does this) and
     * a card scrolled out of view is not found. The main looper is idled so the click's effects
     * land before returning; if no card matches, the test fails and reports the child count.
     */
    private static void tap(RecyclerView grid, String text) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View card = grid.getChildAt(i);
            TextView label = (TextView) card.findViewById(R.id.item_wolfaction_text);
            if (label != null && text.equals(label.getText().toString())) {
                card.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        fail("no card " + text + " among " + grid.getChildCount());
    }

    @Test
    public void voteViewShowsTheVotesOfVotedMap() throws Exception {
        openPlay();
        serverSends(SAMPLES.getVotingState());

        // item3_showticket is the result row for seat 3, which must exist and be visible.
        View row = inPopups(R.id.item3_showticket);
        assertNotNull(row);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals("3", ((TextView) inPopups(R.id.tv_show_ticket3)).getText().toString());
        // seats 1, 3, 5, 7, 8, 9, 10 and 11 voted for 3; 4, 6 and 12 did not vote
        assertEquals(8, ((RecyclerView) inPopups(R.id.item3_showticket_recyclerView)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) inPopups(R.id.item13_showticket_recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aVoteGridScrolledOnShowsEachVotersOwnAvatar() throws Exception {
        // A plain Activity hosts the grid, so TicketAdapter is tested outside the play screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView grid = new RecyclerView(host);
        // as VoteBoardController lays out a voted seat's voters, four to a line
        grid.setLayoutManager(new GridLayoutManager(host, 4));
        TicketAdapter tickets = new TicketAdapter();
        grid.setAdapter(tickets);
        List<Map<String, String>> voters = new ArrayList<>();
        // Sixteen voters: seats 1 to 12 with headicon "1" and 13 to 16 with headicon "2", so only
        // the fourth line of four differs.
        for (int seat = 1; seat <= 16; seat++) {
            Map<String, String> ticket = new HashMap<>();
            ticket.put("seat", String.valueOf(seat));
            ticket.put("headicon", seat <= 12 ? "1" : "2");
            voters.add(ticket);
        }
        tickets.setTickets(voters);
        // First measured with AT_MOST 400 to learn one line's height from the first child.
        grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        int line = grid.getChildAt(0).getMeasuredHeight();
        // a grid one line high, scrolled a line at a time to the last
        grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(line, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 400, line);
        for (int i = 0; i < 3; i++) {
            grid.scrollBy(0, line);
        }

        assertEquals(12, grid.getChildAdapterPosition(grid.getChildAt(0)));
        for (int i = 0; i < grid.getChildCount(); i++) {
            View voter = grid.getChildAt(i);
            // The image request kept in the view's tag under glide_tag is read by reflection; its
            // model must be the headicon-2 default drawable, which fails if a recycled holder
            // keeps an earlier avatar.
            Object avatar = ReflectionHelpers.getField(voter.findViewById(R.id.img_show_ticket_icon).getTag(R.id.glide_tag), "model");
            assertEquals(R.drawable.avalon_default_pic2, avatar);
        }
    }

    @Test
    public void gameOverOpensTheEndViewAndClosesThePlayScreen() throws Exception {
        openPlay();
        // Sent without serverSends, because the screen finishes on this frame and isFinishing is
        // the signal to wait for.
        server.sendToAll(SAMPLES.getGameStateJson3());
        ScreenSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EndViewActivity.class.getName(), next.getComponent().getClassName());
        // Checks the extras the play screen attached for the end view: type "0", isGameEnd "1" and
        // the end frame with state 8000.
        assertEquals("0", next.getStringExtra("type"));
        assertEquals("1", next.getStringExtra("isGameEnd"));
        SocketGetInfoAllBean end = next.getParcelableExtra("endBean");
        assertEquals(8000, end.getRoleMissionState());
        // the end view shows the twelve players of the frame
        EndViewActivity endView = Robolectric.buildActivity(EndViewActivity.class, next).setup().get();
        String shown = ScreenSteps.shown(endView.getWindow().getDecorView());
        assertTrue(shown, shown.contains("|PlayerA|") && shown.contains("|PlayerL|"));
    }

    @Test
    public void frameWithoutPlayerListKeepsTheBoardAndShowsItsHint() throws Exception {
        openPlay();
        serverSends(SAMPLES.getNightVoteState());
        // The prophet frame has no player list; the board must keep the night vote's "2,11" while
        // the hint about seat 11 appears.
        serverSends(SAMPLES.getProphetState());

        BoardViewModel board = GameStateViewModel.getInstance().getBoard();
        assertEquals("2,11", board.getSeat(3).getWolfkillText().getText().toString());
        assertTrue(texts().contains("[11号]玩家的身份是女巫"));
    }

    /** The day's frame as a death frame (5001) with these seats dead. */
    private static String deaths(int... seats) {
        // Edits the day sample into a death frame: state 5001 and deadList replaced by the given
        // seats; e.g. deaths(2, 5, 7) gives deadList [2,5,7].
        JsonObject frame = new Gson().fromJson(SAMPLES.getDayStateJson(), JsonObject.class);
        frame.addProperty("roleMissionState", 5001);
        JsonArray dead = new JsonArray();
        for (int seat : seats) {
            dead.add(seat);
        }
        frame.add("deadList", dead);
        return frame.toString();
    }

    @Test
    public void aDeathPopupOfThreeAfterOneOfOneShowsAllThreeRows() throws Exception {
        openPlay();
        serverSends(deaths(2));
        // Sent with sendToAll and a custom wait, because both frames share state 5001 and
        // serverSends would return at once.
        server.sendToAll(deaths(2, 5, 7));
        ScreenSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return inPopups(R.id.game_result_userlayout_three).getVisibility() == View.VISIBLE;
            }
        });
        // With the third row visible, the second must be visible too, so the popup did not keep
        // the single-row layout of the first frame.
        assertEquals(View.VISIBLE, inPopups(R.id.game_result_userlayout_two).getVisibility());
    }

    /** The day's speech frame (5002) with seat as my seat; the speaker is seat 2. */
    private static String daySpeech(int seat) {
        // Copies the list entry whose index equals seat into my, so the day frame (speaker seat 2)
        // is my turn for seat 2 and someone else's otherwise; with no matching entry, my stays as
        // in the sample.
        JsonObject frame = new Gson().fromJson(SAMPLES.getDayStateJson(), JsonObject.class);
        for (JsonElement player : frame.getAsJsonArray("list")) {
            if (player.getAsJsonObject().get("index").getAsInt() == seat) {
                frame.add("my", player);
            }
        }
        return frame.toString();
    }

    @Test
    public void myTurnToSpeakShowsMyMicrophonesLevelUntilItEnds() throws Exception {
        final AudioRecord[] mic = new AudioRecord[1];
        // The fake microphone source keeps the AudioRecord it is given, so the test can later
        // check that the record was released.
        ShadowAudioRecord.setSourceProvider(new ShadowAudioRecord.AudioRecordSourceProvider() {
            @Override
            public ShadowAudioRecord.AudioRecordSource get(AudioRecord record) {
                mic[0] = record;
                return new ShadowAudioRecord.AudioRecordSource() {
                    @Override
                    public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                        // Every read returns a constant amplitude of 1000 and reports the full
                        // size as read.
                        Arrays.fill(data, offset, offset + size, (short) 1000);
                        return size;
                    }
                };
            }
        });
        openPlay();
        serverSends(daySpeech(2));
        // The drawable of play_sound_db, whose level the screen sets from the microphone.
        final Drawable level = ((ImageView) activity.findViewById(R.id.play_sound_db)).getDrawable();
        ScreenSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // 60 is the decibel value of a constant amplitude of 1000, since 20·log10(1000) =
                // 60; the wait ends when the drawable shows volumeToLevel(60).
                return level.getLevel() == AppUtils.volumeToLevel(60);
            }
        });

        // With seat 3 as my seat, seat 2 speaking is someone else's turn, so the microphone must
        // be released and the record must return to STATE_UNINITIALIZED.
        server.sendToAll(daySpeech(3));
        ScreenSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mic[0].getState() == AudioRecord.STATE_UNINITIALIZED;
            }
        });
        // Removes the provider so later tests do not read these fake samples.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void myTurnToSpeakWhileTheAppIsInTheBackgroundPostsAReminder() throws Exception {
        AppUtils.init(); // as the login screen does when the app starts: the open screens are counted
        openPlay();
        // Pause and stop put the screen in the background before the speech frame arrives.
        play.pause().stop();
        serverSends(daySpeech(2));
        List<Notification> posted = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // Exactly one notification must be posted for the turn.
        assertEquals(1, posted.size());
        // contentView is a RemoteViews; apply inflates it into a FrameLayout so its text can be
        // read.
        View reminder = posted.get(0).contentView.apply(RuntimeEnvironment.getApplication(),
                new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("快回来吧，您的小伙伴们正在等您发言",
                ((TextView) reminder.findViewById(R.id.local_ntf_content_textView)).getText().toString());
        // Brings the screen back so tearDown's pause, stop and destroy run from the resumed state.
        play.start().resume();
    }
}
