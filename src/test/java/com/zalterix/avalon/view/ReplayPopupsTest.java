/*
 * Drives the replay popups through real screens. Each room test builds a three-seat end-of-game
 * frame around a note and sends it over the socket. The server's room frame then opens
 * TeamActivity, and the test clicks the replay button. The end-view test instead opens
 * EndViewActivity with a sample state carrying the note and follows its review button into
 * GameReplayActivity. Popups are found by walking every root window Robolectric's window manager
 * holds, and only shown views count. The vote popup is reached through the vote button of the
 * first replay row whose button layout is visible, and then its per-seat rows are checked.
 */
package com.zalterix.avalon.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalterix.avalon.R;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.stub.server.GameHttpStub;
import com.zalterix.avalon.utils.GameJsonSamples;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * J18: the previous game's replay popup in the room (ReplayPopupManager), its vote popup
 * (VotedPopupManager) and the vote popup of the end view's replay (ReplayVotedPopupManager). The
 * game's note has a first night and a first-day exile vote in which seats 1 and 2 voted for 3 and
 * seat 3 abstained.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplayPopupsTest {

    /**
     * Most tests use this note. The variant notes below repeat its exile-vote step character for
     * character, so changing it changes what every vote-popup assertion expects.
     */
    private static final String NOTE = "<N1>1:[2]#<D1>99:[3]V1,2,3;1-3,2-3";

    @Before
    public void setUp() {
        // bindService(.., 0) as Android does it: no callback until the voice service runs
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @After
    public void tearDown() {
        LoginSteps.closeAll();
        System.clearProperty("robolectric.bindRealServices");
        // Every test reaches SocketService through getInstance, so shutting it down here keeps one
        // test's connection from reaching the next.
        SocketService.getInstance().shutdown(true);
    }

    /** The shown view with id in the activity's popups, laid out on a 1080x1920 screen. */
    private static View inPopups(Activity activity, int id) {
        // Shadow.extract gives Robolectric's window manager, whose getViews lists the added root
        // views, including popup windows as well as the activity's own window.
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        for (View root : new ArrayList<>(windows.getViews())) {
            // Each root is measured and laid out at 1080x1920 before the search, so rows inside
            // recyclers exist as child views when their ids are looked up.
            ScreenSteps.shown(root);
            View found = shown(root, id);
            if (found != null) {
                return found;
            }
        }
        // Null when no shown view in any window has the id; the tests rely on this to assert that
        // a row is absent.
        return null;
    }

    /**
     * Depth-first search. A view with the id that is not shown is passed over and the search goes
     * on into its children and siblings, so a shown copy of the same id in a later row can still
     * be found.
     */
    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The vote button of the replay row that has a vote (its button layout shown), under root. */
    private static View voteButton(View root) {
        // Only a row with a vote shows its button layout. The button is searched from that
        // layout's parent, so it is found whether it sits beside or inside the layout. Null when
        // no row has a vote, and the caller's click then throws.
        View layout = shown(root, R.id.item_game_replay_content_detail_btn_layout);
        return layout == null ? null : ((View) layout.getParent()).findViewById(R.id.item_game_replay_content_detail_show_vote);
    }

    /** The vote popup shows the row of seat 3 (voted for by 1 and 2) and the abstainers, not seat 1. */
    private static void assertOnlySeat3AndTheAbstainersShow(Activity activity, int three, int one, int waiver) {
        // The abstainer row must show because seat 3 abstained. Seat 1's row must stay hidden
        // because nobody voted for seat 1.
        assertNotNull(inPopups(activity, three));
        assertNotNull(inPopups(activity, waiver));
        assertNull(inPopups(activity, one));
    }

    /**
     * The room after this game: the player created room N, and the end view's return button sent
     * -600 with the game (see EndViewTest); the stand-in's room frame carries it back as endData.
     */
    private TeamActivity roomAfterTheGame() throws Exception {
        return roomAfterTheGame(NOTE);
    }

    /**
     * Creates a room first to learn the number the server gave it, then builds the frame that
     * comes back from the end view carrying that room number and the finished game in endData.
     */
    private TeamActivity roomAfterTheGame(String note) throws Exception {
        GameHttpStub.Account me = RoomSteps.me(TestServers.http(), "replay");
        TestServers.socket();
        TeamActivity created = RoomSteps.createRoom(me).get();
        String room = created.getIntent().<SocketGetInfoAllBean>getParcelableExtra("bean").getRoom();
        JsonObject endData = new JsonObject();
        endData.addProperty("gameType", 1);
        endData.addProperty("note", note);
        JsonArray list = new JsonArray();
        String[] names = {me.nickname, "PlayerB", "PlayerC"};
        // Seats 1 to 3 match the note's seats. Seat 1 is the logged-in account. Seat 2 alone gets
        // different role and camp values. The other userNos are "9000" plus the seat, so seat 3 is
        // "90003".
        for (int seat = 1; seat <= 3; seat++) {
            JsonObject player = new JsonObject();
            player.addProperty("index", seat);
            player.addProperty("role", seat == 2 ? 1 : 0);
            player.addProperty("camp", seat == 2 ? 3 : 1);
            player.addProperty("userNo", seat == 1 ? me.userNo : "9000" + seat);
            player.addProperty("avatar", "1");
            player.addProperty("nickname", names[seat - 1]);
            player.addProperty("life", 1);
            list.add(player);
        }
        endData.add("list", list);
        JsonObject back = new JsonObject();
        back.addProperty("account", me.userNo);
        back.addProperty("roleMissionState", -600);
        back.addProperty("nickname", me.nickname);
        back.addProperty("avatar", "1");
        back.addProperty("room", room);
        back.addProperty("gameId", "88");
        back.add("endData", endData);
        // The frame is "#-600#" followed by the JSON text. openRoom waits for the room frame the
        // server answers with and opens TeamActivity from it.
        return RoomSteps.openRoom("#-600#" + back).get();
    }

    @Test
    public void roomReplayButtonShowsTheLastGamesEventsAndSeats() throws Exception {
        TeamActivity team = roomAfterTheGame();
        team.findViewById(R.id.team_replay_show_btn).performClick();
        // Runs the looper so the popup is shown before the windows are searched.
        LoginSteps.idle(10);

        View events = inPopups(team, R.id.team_replay_content_recycler);
        assertNotNull("no replay popup", events);
        String shown = ScreenSteps.shown(events);
        // The failure message is the whole shown text, so a mismatch prints what the popup
        // displayed.
        assertTrue(shown, shown.contains(":杀死[2号]|") && shown.contains("|公投信息:[3号]被公投出局|"));
        int seats = 0;
        // The seats are split over two recyclers. Only their total is checked, so it must equal
        // the three players of endData however they are divided.
        for (int id : new int[] {R.id.team_replay_player_recycler_one, R.id.team_replay_player_recycler_three}) {
            seats += ((RecyclerView) inPopups(team, id)).getAdapter().getItemCount();
        }
        assertEquals(3, seats);
    }

    @Test
    public void aStepWithoutDetailsStillShowsTheRoomReplay() throws Exception {
        TeamActivity team = roomAfterTheGame("<N1>9:#<D1>99:[3]V1,2,3;1-3,2-3"); // the thief chose no card
        team.findViewById(R.id.team_replay_show_btn).performClick();
        LoginSteps.idle(10);
        String shown = ScreenSteps.shown(inPopups(team, R.id.team_replay_content_recycler));
        assertTrue(shown, shown.contains("公投信息:[3号]被公投出局|"));
    }

    @Test
    public void aVoteRowInTheRoomReplayShowsWhoVotedForWhom() throws Exception {
        TeamActivity team = roomAfterTheGame();
        team.findViewById(R.id.team_replay_show_btn).performClick();
        LoginSteps.idle(10);
        voteButton(inPopups(team, R.id.team_replay_content_recycler)).performClick();
        LoginSteps.idle(10);

        assertOnlySeat3AndTheAbstainersShow(team, R.id.team_replay_voted_item_three_layout,
                R.id.team_replay_voted_item_one_layout, R.id.team_replay_voted_item_waiver_layout);
    }

    @Test
    public void theFirstOfTwoVoteRowsInTheRoomReplayShowsItsOwnVote() throws Exception {
        // the sheriff vote (2 and 3 for seat 1), then the exile vote of NOTE, on the same day
        TeamActivity team = roomAfterTheGame("<N1>1:[2]#<D1>96:[1]V1,2,3;2-1,3-1#<D1>99:[3]V1,2,3;1-3,2-3");
        team.findViewById(R.id.team_replay_show_btn).performClick();
        LoginSteps.idle(10);
        // voteButton takes the first row with a vote, here the earlier vote on that day. Its popup
        // must show seat 1's row and not seat 3's, which shows that the popup reads its own row's
        // votes.
        voteButton(inPopups(team, R.id.team_replay_content_recycler)).performClick();
        LoginSteps.idle(10);

        assertNotNull(inPopups(team, R.id.team_replay_voted_item_one_layout));
        assertNull(inPopups(team, R.id.team_replay_voted_item_three_layout));
    }

    @Test
    public void aVoteRowInTheEndViewsReplayShowsWhoVotedForWhom() throws Exception {
        ScreenSteps.login("vote");
        // Starts from a sample game state and overrides only its note, so the replay built from it
        // has NOTE's vote row.
        JsonObject frame = new Gson().fromJson(GameJsonSamples.getInstance().getGameStateJson3(), JsonObject.class);
        frame.addProperty("note", NOTE);
        Bundle bundle = new Bundle();
        bundle.putParcelable("endBean", new Gson().fromJson(frame, SocketGetInfoAllBean.class));
        bundle.putString("type", "0");
        bundle.putString("isGameEnd", "1");
        EndViewActivity end = LoginSteps.open(EndViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EndViewActivity.class).putExtras(bundle)).get();
        end.findViewById(R.id.end_review_btn).performClick();
        // Under Robolectric the review button only records the intent it starts. The test opens
        // GameReplayActivity from that recorded intent itself.
        GameReplayActivity replay = LoginSteps.open(GameReplayActivity.class, shadowOf(end).getNextStartedActivity()).get();
        View screen = replay.getWindow().getDecorView();
        // The replay screen is laid out before voteButton searches it, so the rows exist and their
        // visibility is settled.
        ScreenSteps.shown(screen);
        voteButton(screen).performClick();
        LoginSteps.idle(10);

        assertOnlySeat3AndTheAbstainersShow(replay, R.id.game_replay_voted_item_three_layout,
                R.id.game_replay_voted_item_one_layout, R.id.game_replay_voted_item_waiver_layout);
    }
}
