/*
 * Robolectric tests for TeamActivity, the room screen that opens when the socket server sends a
 * room frame. The other players are RoomSteps.Player objects with sockets of their own, opened in
 * try-with-resources so each is closed when its block ends. The tests send and read socket frames
 * by number: -200 ready, -201 cancel, -202 start, -102 leave and -106 create. They then check
 * seats through the helpers at the end, which read nickname and ready views from RoomSteps.seat.
 * setUp turns on real service binding and tearDown turns it off, closes every screen and waits
 * until the socket service is disconnected.
 */
package com.zalterix.avalon.view;

import static com.zalterix.avalon.view.LoginSteps.await;
import static com.zalterix.avalon.view.LoginSteps.awaitStarted;
import static com.zalterix.avalon.view.RoomSteps.seat;
import static com.zalterix.avalon.view.RoomSteps.takeFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zalterix.avalon.R;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.stub.server.GameHttpStub;
import com.zalterix.avalon.stub.server.GameSocketStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * J13, J43: the room screen as the hall opens it on the socket stand-in's room frame; the other
 * players are apps on sockets of their own.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    private GameHttpStub http;
    private GameSocketStub socket;
    private GameHttpStub.Account me;

    @Before
    public void setUp() throws Exception {
        http = TestServers.http();
        socket = TestServers.socket();
        // bindService(.., 0) as Android does it: no callback until the voice service runs
        System.setProperty("robolectric.bindRealServices", "true");
        me = RoomSteps.me(http, "owner");
    }

    @After
    public void tearDown() {
        LoginSteps.closeAll();
        // Cleared so the real-service binding set in setUp does not reach later test classes.
        System.clearProperty("robolectric.bindRealServices");
        SocketService.getInstance().shutdown(true);
        await("socket closed", () -> !SocketService.getInstance().connected);
    }

    @Test
    public void aPlayerJoiningTakesTheNextSeat() throws Exception {
        TeamActivity team = RoomSteps.createRoom(me).get();
        String no = socket.roomOf(me.userNo);
        // Room number and password labels must match what the socket server holds for this owner's
        // room.
        assertEquals("房间号: " + no, text(team, R.id.room_number));
        assertEquals("房间密码: " + socket.roomPassword(no), text(team, R.id.room_psw));
        assertEquals(me.nickname, nickname(team, 1));
        // Seat 1 is the owner and seat 2 shows the waiting placeholder until someone joins.
        assertEquals("等待中...", nickname(team, 2));

        // try-with-resources closes the joining player's socket at the end of the block.
        try (RoomSteps.Player other = new RoomSteps.Player(socket, "percival")) {
            other.join(socket, no);
            await("seat 2 taken", () -> "percival".equals(nickname(team, 2)));
        }
        // Seat 3 still waits, so one join fills exactly one seat.
        assertEquals("等待中...", nickname(team, 3));
    }

    @Test
    public void readyAndCancelGoToTheServerAndShowOnTheSeat() throws Exception {
        String no = RoomSteps.roomOfAnotherPlayer(socket);
        // A hand-built -101 frame puts this player into the other player's room, with the password
        // read from the server.
        TeamActivity team = RoomSteps.openRoom("#-101#{\"account\":\"" + me.userNo + "\",\"roleMissionState\":-101,"
                + "\"avatar\":\"1\",\"nickname\":\"" + me.nickname + "\",\"room\":\"" + no + "\",\"password\":\""
                + socket.roomPassword(no) + "\"}").get();
        // Drains frames sent while opening the room, so takeFrame below gets the ready frame.
        RoomSteps.drainFrames(socket);

        team.findViewById(R.id.start_game).performClick();
        assertTrue(takeFrame(socket, "#-200#").contains("\"room\":\"" + no + "\""));
        // Seat 2 is this player's seat, since the room's creator holds seat 1.
        await("ready shown", () -> readyShown(team, 2));

        Thread.sleep(1100); // the button lets one click through per second
        team.findViewById(R.id.start_game).performClick();
        takeFrame(socket, "#-201#");
        await("ready cleared", () -> !readyShown(team, 2));
    }

    @Test
    public void aReadyPlayerEntersTheGameTheOwnerStarts() throws Exception {
        try (RoomSteps.Player owner = new RoomSteps.Player(socket, "arthur")) {
            // The owner player creates its own room with a -106 frame before this player is put
            // into it.
            owner.send(-106, "-1", "");
            await("room created", () -> socket.roomOf(owner.account) != null);
            String no = socket.roomOf(owner.account);
            TeamActivity team = RoomSteps.openRoom("#-101#{\"account\":\"" + me.userNo + "\",\"roleMissionState\":-101,"
                    + "\"avatar\":\"1\",\"nickname\":\"" + me.nickname + "\",\"room\":\"" + no + "\",\"password\":\""
                    + socket.roomPassword(no) + "\"}").get();
            // Waits until seat 10 is laid out, so the start click below meets a fully built room.
            await("all ten seats laid out", () -> seat(team, 10) != null);

            team.findViewById(R.id.start_game).performClick();
            await("ready shown", () -> readyShown(team, 2) && seat(team, 10) != null);
            // The owner's -202 start frame must move this ready player into the game screen.
            owner.send(-202, no, "");
            awaitStarted(team, AvalonPlayActivity.class);
        }
    }

    @Test
    public void theOwnerStartsTheGameWhenEveryoneIsReady() throws Exception {
        TeamActivity team = RoomSteps.createRoom(me).get();
        String no = socket.roomOf(me.userNo);
        try (RoomSteps.Player other = new RoomSteps.Player(socket, "percival")) {
            other.join(socket, no);
            // The other player readies with its own -200 frame, so the owner's start is accepted.
            other.send(-200, no, "");
            await("other ready", () -> readyShown(team, 2));

            team.findViewById(R.id.start_game).performClick();
            Intent play = awaitStarted(team, AvalonPlayActivity.class);
            // The started game screen must carry a "bean" parcelable whose room number is this
            // room.
            assertEquals(no, play.getExtras().<com.zalterix.avalon.model.SocketGetInfoAllBean>getParcelable("bean").getR().getNo());
            assertTrue(team.isFinishing());
        }
    }

    @Test
    public void startingWithAPlayerNotReadyShowsTheServersRefusal() throws Exception {
        TeamActivity team = RoomSteps.createRoom(me).get();
        try (RoomSteps.Player other = new RoomSteps.Player(socket, "percival")) {
            other.join(socket, socket.roomOf(me.userNo));
            await("seat 2 taken", () -> "percival".equals(nickname(team, 2)));

            team.findViewById(R.id.start_game).performClick();
            // String.valueOf makes a missing toast compare as "null" and keep polling, instead of
            // throwing.
            await("refusal", () -> "还有玩家没有准备".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertFalse(team.isFinishing());
            // The refusal must neither close the room nor start the game screen.
            assertNull(shadowOf(team).getNextStartedActivity());
        }
    }

    @Test
    public void leavingTheRoomClosesTheScreen() throws Exception {
        TeamActivity team = RoomSteps.createRoom(me).get();
        team.findViewById(R.id.title_quit).performClick();
        // The quit button must send the -102 frame, close the screen and remove the room from the
        // server.
        takeFrame(socket, "#-102#");
        await("room closed", team::isFinishing);
        assertNull(socket.roomOf(me.userNo));
    }

    @Test
    public void sharingToWeChatSendsTheRoomsLinkToAChat() throws Exception {
        // Setting up WeChat sign-in lets the share go through; the test without it gets the
        // install prompt instead.
        WeChatSignIn.install();
        TeamActivity team = RoomSteps.createRoom(me).get();
        String no = socket.roomOf(me.userNo);
        team.findViewById(R.id.share_wechat).performClick();
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        panel.getContentView().findViewById(R.id.share_view_btn_wx).performClick();
        // Runs main-looper work the share button posted, so the request's intent has been started
        // before it is searched for.
        ShadowLooper.idleMainLooper();

        SendMessageToWX.Req req = null;
        // Pops started intents until one targets the com.tencent.mm package; intents without a
        // component are skipped, and if none matches req stays null and the scene check throws.
        for (Intent next; req == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && "com.tencent.mm".equals(next.getComponent().getPackageName())) {
                req = new SendMessageToWX.Req();
                // Rebuilds the SDK request from the intent's extras so its scene and message can
                // be compared.
                req.fromBundle(next.getExtras());
            }
        }
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        String server = http.servers().get(0).get("name");
        // The title is built from the first server's name, the room number and the room password.
        assertEquals("阿瓦隆~" + server + no + "号房 密码:" + socket.roomPassword(no) + " 房已开好,天黑请闭眼!", req.message.title);
        String url = ((WXWebpageObject) req.message.mediaObject).webpageUrl;
        // The link must carry the room number and password and end with the id parameter.
        assertTrue(url, url.contains("roomNo=" + no + "&roomPassword=" + socket.roomPassword(no)) && url.endsWith("&id=1"));
    }

    @Test
    public void sharingWithoutWeChatAsksToInstallIt() throws Exception {
        TeamActivity team = RoomSteps.createRoom(me).get();
        team.findViewById(R.id.share_wechat).performClick();
        LoginSteps.awaitDialog("抱歉，该设备未安装微信。请安装微信后再次尝试");
    }

    // ---- reading the screen ----------------------------------------------------------------

    private static String text(TeamActivity team, int id) {
        return ((TextView) team.findViewById(id)).getText().toString();
    }

    private static String nickname(TeamActivity team, int seat) {
        return ((TextView) seat(team, seat).findViewById(R.id.item_create_room_member_nickname)).getText().toString();
    }

    private static boolean readyShown(TeamActivity team, int seat) {
        // Only VISIBLE counts as ready; INVISIBLE and GONE both read as not ready.
        return seat(team, seat).findViewById(R.id.item_create_room_ready_state).getVisibility() == View.VISIBLE;
    }
}
