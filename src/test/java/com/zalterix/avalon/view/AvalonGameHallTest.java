/*
 * Tests the Avalon hall screen against the HTTP and socket servers from TestServers: profile
 * loading, the fallback from a saved server that is gone, creating and searching rooms, the shop
 * prompt when a room cannot be paid for, quick match and a failed stream check. setUp registers a
 * fresh account with a cookie and stores it as the signed-in user, so every test opens the hall as
 * that player. tearDown closes the screens, restores the camera and match size that single tests
 * change, and waits until the socket service reports it is disconnected.
 */
package com.zalterix.avalon.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zalterix.avalon.view.LoginSteps.await;
import static com.zalterix.avalon.view.LoginSteps.awaitStarted;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.zalterix.avalon.R;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.stub.server.GameHttpStub;
import com.zalterix.avalon.stub.server.GameSocketStub;
import com.zalterix.avalon.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The Avalon hall (J9-J12) as the login opens it, against the server stand-ins; each way into a
 * room first passes the stream check (J38) over the streaming SDK's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AvalonGameHallTest {

    private GameHttpStub http;
    private GameSocketStub socket;
    private GameHttpStub.Account me;

    @Before
    public void setUp() throws Exception {
        http = TestServers.http();
        socket = TestServers.socket();
        // The sounds decode as one long clip: the hall loops its music, and a short looping clip
        // keeps the shadow player busy restarting while the tests run the clock.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600 * 1000, 0));
        AppUtils.init(); // as the login screen does at its start
        long n = System.nanoTime();
        me = http.addAccount("hall" + n, "secret", "merlin" + n);
        // Set before storeLogin, so the stored login carries this account's own cookie.
        me.cookie = "cookie" + n;
        LoginSteps.storeLogin(http, me);
    }

    @After
    public void tearDown() {
        LoginSteps.closeAll();
        MediaStreamingManager.setCameraAvailable(true);
        // Restores the defaults that single tests change: an available camera and a match size of
        // 5.
        socket.setMatchSize(5);
        SocketService.getInstance().shutdown(true);
        // Waits for the connected flag to drop, so the next test does not start while this socket
        // is still open.
        await("socket closed", () -> !SocketService.getInstance().connected);
    }

    @Test
    public void hallLoadsTheProfileAndCreatingARoomOpensTheTeamScreen() throws Exception {
        me.propsEnding[6] = System.currentTimeMillis() + 3600 * 1000; // a room card in use
        AvalonGameHallActivity activity = openHall();
        // Both the diamond count and the server name come from the HTTP server's data, so they
        // show the profile and server list were loaded.
        assertEquals(String.valueOf(me.diamonds), text(activity, R.id.diamonds_num));
        assertEquals(http.servers().get(0).get("name"), text(activity, R.id.sever_name));

        activity.findViewById(R.id.avalon_game_hall_create_room_btn).performClick();
        RoomSteps.awaitStreamCheck();
        Intent team = awaitStarted(activity, TeamActivity.class);
        // setRoomInfo true marks a room this player created; the join test below expects false for
        // someone else's room.
        assertTrue(team.getBooleanExtra("setRoomInfo", false));
        // The socket server seats the creator in a room, which shows the create frame reached it.
        assertNotNull(socket.roomOf(me.userNo));
    }

    @Test
    public void aSavedServerMissingFromTheListGivesWayToAnOpenOne() {
        // A copy of the first open server with its id changed to 9, saved as the current server;
        // the hall is expected to replace it with the open one.
        Map<String, String> gone = new HashMap<>(http.servers().get(0));
        gone.put("id", "9");
        gone.put("name", "旧区");
        LoginSteps.prefs().edit().putString("currentServer", new Gson().toJson(gone)).commit();
        AvalonGameHallActivity activity = openHall();
        // The replacement happens only once the server list arrives, so the name is polled rather
        // than read once.
        await("open server shown", () -> http.servers().get(0).get("name").equals(text(activity, R.id.sever_name)));
    }

    @Test
    public void withoutRoomCardOrDiamondsCreatingARoomEndsInTheShopPrompt() {
        AvalonGameHallActivity activity = openHall();
        activity.findViewById(R.id.avalon_game_hall_create_room_btn).performClick();
        // With no room card the first dialog offers one; confirming it opens a second dialog,
        // found by passing the first as already seen.
        Dialog buyCard = awaitDialog();
        buyCard.findViewById(R.id.shop_confirm_sure_btn).performClick();
        Dialog shopPrompt = awaitDialog(buyCard);
        assertEquals("钻石不足，是否前往商城购买钻石？", text(shopPrompt, R.id.shop_alert_msg));
        shopPrompt.findViewById(R.id.shop_alert_type_three_to_shop).performClick();
        awaitStarted(activity, BagAndShopActivity.class);
        // The player never got a room, so the socket server has none on record for them.
        assertNull(socket.roomOf(me.userNo));
    }

    @Test
    public void searchingARoomAndGivingItsPasswordJoinsIt() throws Exception {
        String[] room = roomOfAnotherPlayer();
        AvalonGameHallActivity activity = openHall();
        // searchRoom returns the password dialog; room[1] is the password the socket server holds
        // for that room.
        Dialog dialog = searchRoom(activity, room[0]);
        ((EditText) dialog.findViewById(R.id.dailog_content_edittext)).setText(room[1]);
        dialog.findViewById(R.id.enter_room_enter_btn).performClick();
        RoomSteps.awaitStreamCheck();
        Intent team = awaitStarted(activity, TeamActivity.class);
        // Joining another player's room carries setRoomInfo false, unlike creating one.
        assertFalse(team.getBooleanExtra("setRoomInfo", true));
        assertEquals(room[0], socket.roomOf(me.userNo));
    }

    @Test
    public void aWrongRoomPasswordShowsTheServersRefusal() throws Exception {
        String[] room = roomOfAnotherPlayer();
        AvalonGameHallActivity activity = openHall();
        Dialog dialog = searchRoom(activity, room[0]);
        ((EditText) dialog.findViewById(R.id.dailog_content_edittext)).setText(room[1] + "9");
        dialog.findViewById(R.id.enter_room_enter_btn).performClick();

        await("refusal", () -> "房间密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The refusal both shows the server's message and closes the password dialog.
        assertFalse(dialog.isShowing());
        assertNull(socket.roomOf(me.userNo));
    }

    @Test
    public void quickMatchEntersTheQueueAndConfirmingStartsTheGame() throws Exception {
        // A match size of 1 lets this player alone complete a match, so the confirm screen can
        // open without other players.
        socket.setMatchSize(1);
        AvalonGameHallActivity activity = openHall();
        activity.findViewById(R.id.avalon_game_hall_jumpstart_btn).performClick();
        RoomSteps.awaitStreamCheck();

        // The stream check's pass (-5008) calls pushListener.showRoomCount(-110): the hall's frame.
        assertTrue(RoomSteps.takeFrame(socket, "#-110#").contains("\"account\":\"" + me.userNo + "\""));
        Intent confirm = awaitStarted(activity, MatchConfirmActivity.class);
        // Robolectric records started screens without creating them, so the confirm screen is
        // built from the recorded intent.
        MatchConfirmActivity confirmScreen = Robolectric.buildActivity(MatchConfirmActivity.class, confirm).setup().get();
        confirmScreen.findViewById(R.id.matching_prepare).performClick();
        // Pressing prepare must send a -112 frame naming this account; after that the confirm
        // screen closes and the game screen is started.
        assertTrue(RoomSteps.takeFrame(socket, "#-112#").contains("\"account\":\"" + me.userNo + "\""));
        await("match confirm closed", confirmScreen::isFinishing);
        awaitStarted(activity, AvalonPlayActivity.class);
    }

    @Test
    public void aFailedStreamCheckShowsTheErrorAndCreatesNoRoom() throws Exception {
        me.propsEnding[6] = System.currentTimeMillis() + 3600 * 1000;
        MediaStreamingManager.setCameraAvailable(false); // audio frames only
        AvalonGameHallActivity activity = openHall();
        activity.findViewById(R.id.avalon_game_hall_create_room_btn).performClick();

        Dialog check = RoomSteps.awaitStreamCheck();
        // The check dialog still appears, but it goes away when the check fails.
        await("check given up", () -> !check.isShowing());
        assertNull(socket.roomOf(me.userNo));
        // Drains every start request recorded so far and asserts that none of them opens the team
        // screen.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(TeamActivity.class.getName(), next.getComponent().getClassName());
        }
        // A failed check must leave videoConSueess at its default of 0.
        assertEquals(0L, activity.preferences.getLong("videoConSueess", 0));
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** LoginViewModel.connectToServer: a plain intent to the hall once selectServer.php says "1". */
    private AvalonGameHallActivity openHall() {
        // The nickname assert makes every test start from a hall that already shows this account's
        // profile.
        AvalonGameHallActivity activity = RoomSteps.openHall(new Intent(RuntimeEnvironment.getApplication(), AvalonGameHallActivity.class));
        assertEquals(me.nickname, text(activity, R.id.avalon_game_hall_player_name));
        return activity;
    }

    /** Types the room number and presses search; returns the password dialog (-1013 sign 1). */
    private Dialog searchRoom(AvalonGameHallActivity activity, String roomNo) {
        ((EditText) activity.findViewById(R.id.avalon_game_hall_find_edittext)).setText(roomNo);
        activity.findViewById(R.id.avalon_game_hall_find_btn).performClick();
        return awaitDialog();
    }

    /** Another player creates a room (-106); returns its number and password. */
    private String[] roomOfAnotherPlayer() throws Exception {
        String no = RoomSteps.roomOfAnotherPlayer(socket);
        // The password is read from the socket server rather than from the app, so a test can type
        // it exactly or change it on purpose.
        return new String[] {no, socket.roomPassword(no)};
    }

    /** Waits for a showing dialog other than the given ones. */
    private static Dialog awaitDialog(Dialog... seen) {
        // A lambda can capture only effectively final locals, so the dialog it finds is passed out
        // through this one-slot array.
        Dialog[] found = new Dialog[1];
        await("dialog", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                boolean old = false;
                for (Dialog s : seen) {
                    // Compared by identity: a dialog counts as already seen only if it is one of
                    // the very objects passed in.
                    old |= s == d;
                }
                // A dialog in the shown list may have been dismissed since, so only one that is
                // still showing is returned.
                if (!old && d.isShowing()) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
