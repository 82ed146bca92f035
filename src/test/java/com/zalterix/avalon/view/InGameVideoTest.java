package com.zalterix.avalon.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.stub.server.GameHttpStub;
import com.zalterix.avalon.stub.server.GameSocketStub;
import com.zalterix.avalon.viewmodel.AvalonPlayViewModel;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J42: the live video of an Avalon game's speaking turns. The play screen plays the speaker's
 * stream (LivePlayManager) and publishes mine on my turn (PushManager); each ends with its
 * statistics posted to the metrics upload, which the setting points at the HTTP stand-in. The
 * speaking frames come from the socket stand-in; the streaming SDKs are their stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepSystemClock.class)
public class InGameVideoTest {

    private static final String ROOM = "8801";
    private static final String PLAY_URL = "rtmp://live.example/avalon/" + ROOM + "-2";
    private static final String PUSH_URL = "rtmp://live.example/avalon/" + ROOM + "-1";

    private GameHttpStub http;
    private GameHttpStub.Account me;
    private GameSocketStub socket;
    private ActivityController<AvalonPlayActivity> controller;
    private AvalonPlayActivity game;

    @Before
    public void setUp() throws Exception {
        me = ScreenSteps.login("streamer");
        http = TestServers.http();
        socket = TestServers.socket();
        SocketService.getInstance().connect();
        for (int i = 0; i < 100 && !SocketService.getInstance().connected; i++) {
            Thread.sleep(50);
        }
        // the play screen as the room opens it when the game starts (TeamViewModel)
        Bundle extras = new Bundle();
        extras.putParcelable("bean", new Gson().fromJson(frame(1000, ""), SocketGetInfoAllBean.class));
        extras.putBoolean("GAME_RECONNECT_INIT", false);
        controller = Robolectric.buildActivity(AvalonPlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AvalonPlayActivity.class).putExtras(extras)).setup();
        game = controller.get();
    }

    @After
    public void tearDown() throws InterruptedException {
        controller.pause().stop().destroy();
        SocketService.getInstance().shutdown(true);
        for (int i = 0; i < 100 && SocketService.getInstance().connected; i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void theSpeakersStreamPlaysAndItsStatisticsReachTheMetricsUpload() throws Exception {
        speaks(2, "\"playaddressMain\":\"" + PLAY_URL + "\"");
        assertEquals(View.VISIBLE, game.binding.videoView.getVisibility());
        runFor(1);
        assertNull(upload("play"));
        // my turn stops the speaker's stream
        speaks(1, "\"livingA\":\"" + PUSH_URL + "\"");
        Map<String, String> stats = awaitUpload("play");
        assertEquals("success", stats.get("type"));
        assertEquals(PLAY_URL + ".flvAAAANNNN", stats.get("url"));
        assertEquals(ROOM, stats.get("roomNo"));
        assertTrue(stats.get("videoFPS"), stats.get("videoFPS").matches("25(,25)*"));
    }

    @Test
    public void myTurnIsPublishedAndItsStatisticsReachTheMetricsUpload() throws Exception {
        speaks(1, "\"livingA\":\"" + PUSH_URL + "\"");
        runFor(1);
        assertNull(upload("push"));
        assertEquals(View.VISIBLE, game.binding.cameraPreviewLayout.getVisibility());
        speaks(2, "\"playaddressMain\":\"" + PLAY_URL + "\"");
        Map<String, String> stats = awaitUpload("push");
        assertEquals(View.INVISIBLE, game.binding.cameraPreviewLayout.getVisibility());
        assertEquals("success", stats.get("type"));
        assertEquals(PUSH_URL + "AAAANNNN", stats.get("url"));
        assertTrue(stats.get("audioFPS"), stats.get("audioFPS").matches("43(,43)*"));
        assertTrue(stats.get("videoFPS"), stats.get("videoFPS").matches("20(,20)*"));
    }

    /** A turn without a publish address never starts its stream: the turn reports no samples. */
    @Test
    public void aPublishThatNeverStartsIsReportedAsFailed() throws Exception {
        speaks(1, "\"livingA\":\"\"");
        runFor(1);
        speaks(2, "\"playaddressMain\":\"" + PLAY_URL + "\"");
        assertEquals("fail_AudioFpsError", awaitUpload("push").get("type"));
    }

    /** A publish that loses the network is retried and goes on when the network is back. */
    @Test
    public void aPublishThatLosesTheNetworkResumesWhenItIsBack() throws Exception {
        speaks(1, "\"livingA\":\"" + PUSH_URL + "\"");
        runFor(1);
        NetworkInfo network = setNetwork(null);
        runFor(1);
        LoginSteps.prefs().edit().remove("videoConSueess").commit();
        runFor(1);
        // no samples while the network is gone
        assertFalse(LoginSteps.prefs().contains("videoConSueess"));
        setNetwork(network);
        // the retry comes 3 s after the error, its first sample one interval later
        for (int i = 0; i < 20 && !LoginSteps.prefs().contains("videoConSueess"); i++) {
            runFor(1);
        }
        assertTrue(LoginSteps.prefs().contains("videoConSueess"));
    }

    /** A speaker's stream that fails to open is reported, shows the loading view and is reopened. */
    @Test
    public void aStreamThatFailsToOpenIsReportedAndReopenedWhenTheNetworkIsBack() throws Exception {
        NetworkInfo network = setNetwork(null);
        speaks(2, "\"playaddressMain\":\"" + PLAY_URL + "\"");
        assertEquals("fail_ERROR_CODE_IO_ERROR", awaitUpload("play").get("type"));
        assertEquals(View.VISIBLE, game.binding.loadingView.getVisibility());
        setNetwork(network);
        runFor(1);
        assertEquals(View.INVISIBLE, game.binding.loadingView.getVisibility());
    }

    /** A speaker's stream that failed is not reopened after my turn stopped it. */
    @Test
    public void aFailedStreamStoppedByMyTurnIsNotReopened() throws Exception {
        NetworkInfo network = setNetwork(null);
        speaks(2, "\"playaddressMain\":\"" + PLAY_URL + "\"");
        awaitUpload("play");
        speaks(1, "\"livingA\":\"" + PUSH_URL + "\"");
        setNetwork(network);
        runFor(1);
        assertFalse(game.binding.videoView.isPlaying());
    }

    // ---- frames, time and the stand-ins -------------------------------------------------------

    /**
     * The server's speaking frame (4020) for seat speaker, seat 3 speaking next; sent again when
     * the play screen has not taken it after 2 s (the stand-in may not have accepted the new
     * connection yet when the first one goes out).
     */
    private void speaks(int speaker, String fields) throws Exception {
        String json = frame(4020, "\"speakList\":[1,2,3,4,5,6,7],\"speakIndexA\":" + (speaker - 1)
                + ",\"speakIndexB\":2," + fields);
        for (int i = 0; i < 300; i++) {
            if (i % 100 == 0) {
                socket.sendToAll(json);
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            SocketGetInfoAllBean info = AvalonPlayViewModel.getInstance().getGameInfo();
            if (info != null && info.getRoleMissionState() == 4020 && info.getSpeakIndexA() == speaker - 1) {
                return;
            }
        }
        fail("the play screen took no speaking frame for seat " + speaker);
    }

    /** A game frame: the room (video type 1), me in seat 1 and seven seats with video. */
    private String frame(int state, String fields) {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= 7; i++) {
            list.append(i > 1 ? "," : "").append(seat(i));
        }
        return "{\"roleMissionState\":" + state + ",\"msg\":\"\",\"timer\":30,"
                + "\"r\":{\"no\":\"" + ROOM + "\",\"num\":7,\"video_type\":\"1\"},"
                + "\"my\":" + seat(1) + ",\"list\":[" + list + "]" + (fields.isEmpty() ? "" : "," + fields) + "}";
    }

    private String seat(int index) {
        return "{\"index\":" + index + ",\"userNo\":\"" + (index == 1 ? me.userNo : "3000" + index)
                + "\",\"nickname\":\"p" + index + "\",\"avatar\":\"1\",\"role\":3,\"videoFlag\":true}";
    }

    /** Lets the device's clock run for at least seconds, the streams' threads and replies with it. */
    private static void runFor(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** Sets the device's active network (null: none); returns the one it had. */
    private static NetworkInfo setNetwork(NetworkInfo network) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo before = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(network);
        return before;
    }

    /** My last statistics upload of style "play" or "push", or null. */
    private Map<String, String> upload(String style) {
        Map<String, String> found = null;
        synchronized (http.uploads) {
            for (Map<String, String> upload : http.uploads) {
                if (me.userNo.equals(upload.get("userNo")) && style.equals(upload.get("style"))) {
                    found = upload;
                }
            }
        }
        return found;
    }

    private Map<String, String> awaitUpload(final String style) throws Exception {
        ScreenSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return upload(style) != null;
            }
        });
        Map<String, String> upload = upload(style);
        assertNotNull(upload);
        return upload;
    }
}
