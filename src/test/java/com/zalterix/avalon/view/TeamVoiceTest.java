/*
 * Checks the room screen's voice chat end to end. The socket server is given a voice address, a
 * created-room frame opens TeamActivity, and the screen's connect task starts PlumbleService with
 * an intent. The tests then act for Android. They pick the connect intent off the started-services
 * list, build and start the service, and hand its binder to every bound ServiceConnection.
 * Assertions read the service's connection state, the stored recent server, and the speak layout
 * and seat state the screen shows.
 */
package com.zalterix.avalon.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.morlunk.jumble.JumbleService;
import com.morlunk.jumble.model.Server;
import com.zalterix.avalon.R;
import com.zalterix.avalon.TestApp;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.morlunk.service.PlumbleService;
import com.zalterix.avalon.morlunk.service.db.VoiceSQLiteDatabase;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.stub.server.GameSocketStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The room screen's voice chat: a room frame from the socket stand-in carrying a voice address
 * opens TeamActivity, which connects through the voice package to the Jumble stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class TeamVoiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private GameSocketStub socket;
    /**
     * Null until startVoiceService, or the unreachable-server test, builds the service.
     */
    private PlumbleService service;

    @Before
    public void setUp() throws Exception {
        TestServers.http();
        TestServers.decodeMedia();
        // Kept so each test can set the voice address the room frame carries, and so tearDown can
        // clear it.
        socket = TestServers.socket();
        // bindService(.., 0) as Android does it: no callback until the service is running
        System.setProperty("robolectric.bindRealServices", "true");
        // Logged-in player 10001, alpha. openRoom sends a frame with the same account, and the
        // voice session's user name is expected to be this userNo.
        app.getSharedPreferences("MegaAvalonLocal", 0).edit()
                .putString("userNo", "10001").putString("userName", "alpha").putString("headicon", "1").commit();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("robolectric.bindRealServices");
        socket.setVoiceServer(null, 0);
        LoginSteps.closeAll();
        SocketService.getInstance().shutdown(true);
    }

    @Test
    public void joiningARoomWithAVoiceAddressShowsTheConnectedState() throws Exception {
        TeamActivity team = openRoom(64738).get();
        View speakLayout = team.findViewById(R.id.team_speak_layout);
        // The speak layout stays hidden until a connected service's binder reaches the screen.
        assertEquals(View.GONE, speakLayout.getVisibility());

        startVoiceService();
        assertTrue(service.isConnected());
        assertEquals("10001", service.getSessionUser().getName());
        assertEquals(View.VISIBLE, speakLayout.getVisibility());

        // the connect task stored the room's voice server as the one used last
        VoiceSQLiteDatabase reloaded = new VoiceSQLiteDatabase(app);
        Server stored = reloaded.getRecentServer().getServer();
        reloaded.close();
        // The username stored with the recent server is the userNo, not the nickname.
        assertEquals("127.0.0.1:64738:10001", stored.getHost() + ":" + stored.getPort() + ":" + stored.getUsername());
        // The stored password is the voice password that came in the room frame's bean.
        assertEquals(team.getIntent().<SocketGetInfoAllBean>getParcelableExtra("bean").getR().getVoice_password(),
                stored.getPassword());
    }

    @Test
    public void holdingAndReleasingTheSpeakButtonShowsAndHidesTheTalkState() throws Exception {
        TeamActivity team = openRoom(64738).get();
        startVoiceService();
        View speakButton = team.findViewById(R.id.speak_btn);

        // ACTION_DOWN makes this player the talking user and shows seat 1's speak state. ACTION_UP
        // clears both, leaving an empty string rather than null.
        touch(speakButton, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, mySpeakState(team).getVisibility());
        assertEquals("10001", team.talkingUser);

        touch(speakButton, MotionEvent.ACTION_UP);
        assertEquals(View.GONE, mySpeakState(team).getVisibility());
        assertEquals("", team.talkingUser);
    }

    @Test
    public void anUnreachableVoiceServerHidesTheSpeakLayoutAndConnectsOnceMore() throws Exception {
        // Port 70000 is above the TCP limit of 65535, so no connection to it can be made.
        TeamActivity team = openRoom(70000).get();
        Intent first = nextConnectIntent();
        // The service is started without being bound first, so the failed connection is already in
        // place when the screen first sees the service.
        service = Robolectric.buildService(PlumbleService.class, first).create().get();
        service.onStartCommand(first, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(JumbleService.ConnectionState.DISCONNECTED, service.getConnectionState());
        assertNotNull(service.getConnectionError());

        // The screen learns the state when it binds: it hides push-to-talk and tries again
        bindScreens(service.onBind(first));
        assertEquals(View.GONE, team.findViewById(R.id.team_speak_layout).getVisibility());
        // After learning of the failure, the screen starts another connect intent for the same
        // port.
        Intent retry = nextConnectIntent();
        assertEquals(70000, retry.getIntExtra("port", 0));
    }

    // ---- the program's way into the room, and Android's part in starting the service ---------

    /** Creates a room over the socket stand-in and opens TeamActivity with its frame. */
    private ActivityController<TeamActivity> openRoom(int voicePort) throws Exception {
        socket.setVoiceServer("127.0.0.1", voicePort);
        return RoomSteps.created(RoomSteps.openRoom("#-106#{\"account\":\"10001\",\"roleMissionState\":-106,"
                + "\"avatar\":\"1\",\"nickname\":\"alpha\",\"videoFlag\":true,\"room\":\"-1\"}"));
    }

    /** The connect intent the screen's ServerConnectTask starts PlumbleService with. */
    private Intent nextConnectIntent() throws Exception {
        // Polls up to 200 rounds, about 2 s of sleeps, idling the main looper each round because
        // the intent can appear only after work posted to the looper runs.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedService();
            // Started intents with no action are skipped; only one that has an action is taken as
            // the connect intent.
            while (started != null && started.getAction() == null) {
                started = shadowOf(app).getNextStartedService();
            }
            if (started != null) {
                return started;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no connect intent");
    }

    /** Android's part: creates and starts the service, then hands its binder to the screen. */
    private void startVoiceService() throws Exception {
        Intent connect = nextConnectIntent();
        service = Robolectric.buildService(PlumbleService.class, connect).create().get();
        // The binder is taken before onStartCommand starts the connection and is handed over
        // afterwards, so the screen's first look at the service sees the started state.
        IBinder binder = service.onBind(connect);
        service.onStartCommand(connect, 0, 1);
        bindScreens(binder);
    }

    private void bindScreens(IBinder binder) {
        // The shadow records bindService calls but does not call them back, so each recorded
        // connection gets the binder here.
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            connection.onServiceConnected(new ComponentName(app, PlumbleService.class), binder);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // One event at (1,1) with no meta state. Down and up are sent by separate calls so the
        // held state can be checked between them.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The speak state of this player's seat (seat 1, the room's creator). */
    private static View mySpeakState(TeamActivity team) {
        // measure(0, 0) is unspecified in both dimensions. The fixed 1000x1000 layout then creates
        // the first child, seat 1, whose speak state is read.
        android.support.v7.widget.RecyclerView seats = team.findViewById(R.id.team_main_view);
        seats.measure(0, 0);
        seats.layout(0, 0, 1000, 1000);
        return seats.getChildAt(0).findViewById(R.id.item_create_speak_state);
    }
}
