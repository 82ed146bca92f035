/*
 * Robolectric tests for the settings switches in the profile's settings dialog and in the game
 * screen's settings panel. The assertions read the "MegaAvalonLocal" preferences and the socket
 * frames the app sends. setUp logs in a fresh account and writes a known value for every switch;
 * since each switch is clicked once, the expected values are just these seeds flipped. openGame
 * runs a one-player quick match through the confirm screen to AvalonPlayActivity, keeps its
 * controller in `game` and opens the panel. inPopup then finds the panel's views among the window
 * manager's windows. tearDown destroys that game, restores the match size and waits for the socket
 * service to disconnect.
 */
package com.zalterix.avalon.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.zalterix.avalon.R;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.stub.server.GameHttpStub;
import com.zalterix.avalon.stub.server.GameSocketStub;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.MusicPlayerHelper;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * J37: the seven switches of the profile's settings dialog and the in-game settings panel, stored
 * in preferences and read back by the code that sends or plays with them.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingsTest {

    private GameHttpStub http;
    private GameSocketStub socket;
    private GameHttpStub.Account me;
    /**
     * Set only by openGame; tearDown checks it for null so tests that never open a game skip the
     * teardown of its stream.
     */
    private ActivityController<AvalonPlayActivity> game;

    @Before
    public void setUp() throws Exception {
        http = TestServers.http();
        socket = TestServers.socket();
        TestServers.decodeMedia();
        AppUtils.init();
        // the helper outlives the Application of an earlier test and would keep its preferences
        MusicPlayerHelper.getInstance(RuntimeEnvironment.getApplication()).release();
        // One nanoTime value serves as both login and nickname, so every test has its own account.
        long n = System.nanoTime();
        me = http.addAccount("set" + n, "pw", "set" + n);
        LoginSteps.storeLogin(http, me);
        // what the login stored on the first start (LoginViewModel, info.php) and the hall's first
        // game settings panel (musicBgSwitch, operationSoundSwitch)
        prefs().edit().putBoolean("app_first", true).putString("videoType", http.servers().get(0).get("videoType"))
                .putString("testVideoTime", "0").putInt("test_push_time", 10)
                .putString("musicBgSwitch", "on").putString("operationSoundSwitch", "on")
                .putBoolean("cardOff", false).putBoolean("videoFlag", true).putBoolean("audioOnly", true)
                .putBoolean("shareOff", true).putBoolean("viceOff", true).commit();
        // Emptying the frame queue first means later takeFrame calls only see frames this test
        // caused.
        while (socket.takeFrame(0) != null) {
            // frames of earlier tests
        }
    }

    @After
    public void tearDown() {
        // Null when the test never reached the game screen.
        if (game != null) {
            game.pause().stop().destroy(); // releases the stream the game screen holds
        }
        LoginSteps.closeAll();
        // Undoes openGame's match size of 1 so a later test does not match alone.
        socket.setMatchSize(5);
        SocketService.getInstance().shutdown(true);
        // Waits for the disconnect so the next test's login does not meet a socket still closing.
        LoginSteps.await("socket closed", () -> !SocketService.getInstance().connected);
    }

    /**
     * The file the seeds are written to and the clicked switches write back to.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE);
    }

    /** The hall as the login opens it. */
    private AvalonGameHallActivity openHall() {
        AvalonGameHallActivity activity = RoomSteps.openHall(new Intent(RuntimeEnvironment.getApplication(), AvalonGameHallActivity.class));
        // The nickname check shows the hall loaded this test's account and not one left by an
        // earlier test.
        assertEquals(me.nickname, activity.getModel().playerNameText.getText().toString());
        return activity;
    }

    @Test
    public void profileGearSwitchesAllSevenAndTheNextRoomFrameCarriesThem() throws Exception {
        // Ends one hour from now (3600 × 1000 ms).
        me.propsEnding[6] = System.currentTimeMillis() + 3600 * 1000; // a room card in use
        AvalonGameHallActivity activity = openHall();
        activity.getModel().avatarImage.performClick();
        Intent profile = LoginSteps.awaitStarted(activity, PlayerInfoActivity.class);
        PlayerInfoActivity info = Robolectric.buildActivity(PlayerInfoActivity.class, profile).setup().get();
        info.findViewById(R.id.player_info_delete_btn).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        // Each of the seven switches is clicked once, so each seeded value flips: music and sound
        // from "on" to "off", cardOff from false to true, and videoFlag, audioOnly, shareOff and
        // viceOff from true to false.
        for (int id : new int[] {R.id.dialog_sysSetting_btnMusic, R.id.dialog_sysSetting_btnSound,
                R.id.dialog_sysSetting_cbHide, R.id.dialog_sysSetting_cbOpenVideo, R.id.dialog_sysSetting_cbAllWatchOthers,
                R.id.dialog_sysSetting_cbShareMyself, R.id.dialog_sysSetting_cbNitghWerewolfSpeak}) {
            settings.findViewById(id).performClick();
        }
        assertEquals("off", prefs().getString("musicBgSwitch", ""));
        assertEquals("off", prefs().getString("operationSoundSwitch", ""));
        assertTrue(prefs().getBoolean("cardOff", false));
        assertFalse(prefs().getBoolean("videoFlag", true));
        assertFalse(prefs().getBoolean("audioOnly", true));
        assertFalse(prefs().getBoolean("shareOff", true));
        assertFalse(prefs().getBoolean("viceOff", true));
        settings.findViewById(R.id.dialog_sysSetting_ivClose).performClick();
        assertFalse(settings.isShowing());

        // Closes the profile so the click lands on the hall's create-room button, whose frame must
        // carry the switched values.
        info.finish();
        activity.findViewById(R.id.avalon_game_hall_create_room_btn).performClick();
        String create = RoomSteps.takeFrame(socket, "#-106#");
        // All three flags sent with the create-room frame must be false after the switches above.
        assertTrue(create, create.contains("\"videoFlag\":false") && create.contains("\"voiceFlag\":false")
                && create.contains("\"shareFlag\":false"));
    }

    /** Quick match with one player, confirmed: the hall opens the game screen. */
    private AvalonPlayActivity openGame() throws Exception {
        // A match size of 1 lets a quick match finish with this player alone.
        socket.setMatchSize(1);
        prefs().edit().putString("musicBgSwitch", "off").commit(); // a quiet hall: its looping music slows the clock
        AvalonGameHallActivity activity = openHall();
        activity.findViewById(R.id.avalon_game_hall_jumpstart_btn).performClick();
        RoomSteps.takeFrame(socket, "#-110#"); // once the stream check has passed
        Intent confirm = LoginSteps.awaitStarted(activity, MatchConfirmActivity.class);
        Robolectric.buildActivity(MatchConfirmActivity.class, confirm).setup().get()
                .findViewById(R.id.matching_prepare).performClick();
        Intent game = LoginSteps.awaitStarted(activity, AvalonPlayActivity.class);
        // Kept in the field so tearDown can pause, stop and destroy the game screen.
        this.game = Robolectric.buildActivity(AvalonPlayActivity.class, game).setup();
        AvalonPlayActivity play = this.game.get();
        play.binding.gameSetting.performClick();
        LoginSteps.idle(10);
        return play;
    }

    /** The view with id in the windows shown over the game screen (the settings panel). */
    private static View inPopup(AvalonPlayActivity play, int id) {
        // The panel is a separate window, so it is looked up in the window manager's views and not
        // in the activity's own layout.
        ShadowWindowManagerImpl windows = Shadow.extract(play.getSystemService(Context.WINDOW_SERVICE));
        for (View root : windows.getViews()) {
            // A root must contain the id and also be shown, so a hidden window that holds the same
            // id is passed over; the first match is returned.
            if (root.findViewById(id) != null && root.isShown()) {
                return root.findViewById(id);
            }
        }
        // fail throws, so the null return is never reached.
        fail("no settings panel");
        return null;
    }

    @Test
    public void withNoSoundSettingSavedTheFirstTapOfTheProfilesSoundSwitchTurnsItOff() throws Exception {
        // With the key removed, the first tap must still store "off", meaning a missing value is
        // read as on.
        prefs().edit().remove("operationSoundSwitch").commit(); // no game settings panel opened yet
        AvalonGameHallActivity activity = openHall();
        activity.getModel().avatarImage.performClick();
        Intent profile = LoginSteps.awaitStarted(activity, PlayerInfoActivity.class);
        PlayerInfoActivity info = Robolectric.buildActivity(PlayerInfoActivity.class, profile).setup().get();
        info.findViewById(R.id.player_info_delete_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sysSetting_btnSound).performClick();
        assertEquals("off", prefs().getString("operationSoundSwitch", ""));
    }

    @Test
    public void gamePanelSwitchesAndLeavingSendsTheLeaveFrameAndOpensTheHall() throws Exception {
        AvalonPlayActivity play = openGame();
        // One click each: music goes "off" to "on" (openGame stored "off"), sound "on" to "off",
        // cardOff false to true and videoFlag true to false, as the next four lines check.
        for (int id : new int[] {R.id.img_game_tools_set_music_bg, R.id.img_game_tools_set_music,
                R.id.img_game_tools_set_iden, R.id.img_game_tools_set_video}) {
            inPopup(play, id).performClick();
        }
        assertEquals("on", prefs().getString("musicBgSwitch", ""));
        assertEquals("off", prefs().getString("operationSoundSwitch", ""));
        assertTrue(prefs().getBoolean("cardOff", false));
        assertFalse(prefs().getBoolean("videoFlag", true));

        // Leaving must send the leave frame with this account, store LeaveRoom as true, start the
        // hall and finish the game screen.
        inPopup(play, R.id.img_game_tools_out).performClick();
        assertTrue(RoomSteps.takeFrame(socket, "#-203#").contains("\"account\":\"" + me.userNo + "\""));
        assertTrue(prefs().getBoolean("LeaveRoom", false));
        LoginSteps.awaitStarted(play, AvalonGameHallActivity.class);
        assertTrue(play.isFinishing());
    }

    @Test
    public void leavingWithoutAStoredPlayerShowsTheDataErrorAndStays() throws Exception {
        AvalonPlayActivity play = openGame();
        // With the stored player number removed, leaving must show the data-error toast and keep
        // the game screen open.
        prefs().edit().remove("userNo").commit();
        inPopup(play, R.id.img_game_tools_out).performClick();
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
        assertFalse(play.isFinishing());
    }
}

