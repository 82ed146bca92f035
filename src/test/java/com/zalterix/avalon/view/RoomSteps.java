package com.zalterix.avalon.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.stub.server.GameHttpStub;
import com.zalterix.avalon.stub.server.GameSocketStub;
import com.zalterix.avalon.utils.NetworkCheckDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Steps of the room tests: the logged-in player's app in a room of the socket stand-in, the room
 * screen opened with the frame as the hall opens it, and other players on sockets of their own.
 */
final class RoomSteps {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private RoomSteps() {
    }

    /** A stored login (LoginSteps.storeLogin) with the avatar and the server list the hall keeps. */
    static GameHttpStub.Account me(GameHttpStub http, String name) {
        long n = System.nanoTime();
        GameHttpStub.Account me = http.addAccount(name + n, "pw", name + n);
        me.cookie = "c" + n;
        LoginSteps.storeLogin(http, me);
        LoginSteps.prefs().edit().putString("serverList", new Gson().toJson(http.servers())).commit();
        TestServers.decodeMedia();
        return me;
    }

    /**
     * The app sends frame (-106 create or -101 join) over SocketService and the stand-in's room
     * frame opens TeamActivity, with the extras GameHallViewModel.openTeamActivity gives it.
     */
    static ActivityController<TeamActivity> openRoom(String frame) throws Exception {
        final BlockingQueue<SocketGetInfoAllBean> frames = new LinkedBlockingQueue<>();
        Subscription subscription = RxBus.getInstance().observe(SocketGetInfoAllBean.class)
                .subscribe(new Action1<SocketGetInfoAllBean>() {
                    @Override
                    public void call(SocketGetInfoAllBean bean) {
                        frames.add(bean);
                    }
                });
        SocketService.getInstance().connect();
        for (int i = 0; i < 100 && !SocketService.getInstance().connected; i++) {
            Thread.sleep(50);
        }
        SocketService.getInstance().sendMessage(null, frame);
        SocketGetInfoAllBean bean = frames.poll(15, TimeUnit.SECONDS);
        subscription.unsubscribe();
        assertNotNull("no room frame", bean);

        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, TeamActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("bean", bean);
        b.putBoolean("GAME_RECONNECT_INIT", false);
        b.putBoolean("setRoomInfo", bean.getRoleMissionState() == -106);
        b.putBoolean("isGameRestart", false);
        intent.putExtras(b);
        return LoginSteps.open(TeamActivity.class, intent);
    }

    /** The room the logged-in player creates (-106), as the hall's create button sends it. */
    static ActivityController<TeamActivity> createRoom(GameHttpStub.Account me) throws Exception {
        return created(openRoom("#-106#{\"account\":\"" + me.userNo + "\",\"roleMissionState\":-106,\"avatar\":\"1\","
                + "\"nickname\":\"" + me.nickname + "\",\"videoFlag\":true,\"room\":\"-1\"}"));
    }

    /** The room screen, once the stand-in answered with a created room (-106). */
    static ActivityController<TeamActivity> created(ActivityController<TeamActivity> team) {
        assertEquals(-106, ((SocketGetInfoAllBean) team.get().getIntent().getParcelableExtra("bean")).getRoleMissionState());
        return team;
    }

    /**
     * The hall opened with intent (LoginViewModel.connectToServer's, or a forwarded invite), once
     * its profile, game config, push URL, props and server list (whose flag its buttons check) are
     * loaded and the socket is up.
     */
    static AvalonGameHallActivity openHall(Intent intent) {
        AvalonGameHallActivity hall = LoginSteps.open(AvalonGameHallActivity.class, intent).get();
        LoginSteps.await("hall loaded", () -> SocketService.getInstance().connected
                && hall.getModel().playerNameText.getText().length() > 0
                && hall.getModel().serverNameText.getText().length() > 0
                && hall.preferences.getString("gameConfig", "").length() > 0
                && hall.preferences.getString("pushURL", "").length() > 0
                && hall.preferences.getString("propsSixNum", "").length() > 0);
        return hall;
    }

    /**
     * Waits for the stream check's dialog, then lets the check's stream start (PushManager starts
     * it on a thread of its own) before a test runs the clock towards the check's 4 s limit.
     */
    static Dialog awaitStreamCheck() throws InterruptedException {
        Dialog[] check = new Dialog[1];
        LoginSteps.await("stream check", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof NetworkCheckDialog && d.isShowing()) {
                    check[0] = d;
                    return true;
                }
            }
            return false;
        });
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return check[0];
    }

    /** Another player creates a room (-106) and leaves the app; returns the room's number. */
    static String roomOfAnotherPlayer(GameSocketStub stub) throws Exception {
        try (Player owner = new Player(stub, "arthur")) {
            owner.send(-106, "-1", "");
            LoginSteps.await("room created", () -> stub.roomOf(owner.account) != null);
            return stub.roomOf(owner.account);
        }
    }

    /** Another player's app: frames go to the stand-in on a socket of its own. */
    static final class Player implements AutoCloseable {
        final String account;
        final String nickname;
        private final Socket socket;

        Player(GameSocketStub stub, String name) throws IOException {
            this.account = name + System.nanoTime();
            this.nickname = name;
            this.socket = new Socket("127.0.0.1", stub.getPort());
        }

        void send(int code, String room, String more) throws IOException {
            byte[] frame = ("#" + code + "#{\"account\":\"" + account + "\",\"roleMissionState\":" + code
                    + ",\"nickname\":\"" + nickname + "\",\"avatar\":\"2\",\"room\":\"" + room + "\"" + more + "}\n")
                    .getBytes(UTF_8);
            OutputStream out = socket.getOutputStream();
            out.write(String.format("%08d", frame.length).getBytes(UTF_8));
            out.write(frame);
            out.flush();
        }

        /** Sits down in room no (-101 with its password). */
        void join(GameSocketStub stub, String no) throws IOException {
            send(-101, no, ",\"password\":\"" + stub.roomPassword(no) + "\"");
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }

    /**
     * The next frame the stand-in received whose payload starts with prefix, e.g. "#-200#"; the
     * clock runs 50 ms a step (the stream check before a join or a match takes 4 s of it).
     */
    static String takeFrame(GameSocketStub stub, String prefix) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            String frame = stub.takeFrame(20);
            if (frame != null && frame.substring(8).startsWith(prefix)) {
                return frame;
            }
        }
        fail("no frame " + prefix);
        return null;
    }

    /** Empties the frames received so far. */
    static void drainFrames(GameSocketStub stub) throws InterruptedException {
        while (stub.takeFrame(0) != null) {
            // dropped
        }
    }

    /** The seat grid laid out, seat (1-based) by seat. */
    static View seat(TeamActivity team, int seat) {
        RecyclerView seats = team.findViewById(R.id.team_main_view);
        seats.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        seats.layout(0, 0, 1080, 1920);
        return seats.getChildAt(seat - 1);
    }
}
