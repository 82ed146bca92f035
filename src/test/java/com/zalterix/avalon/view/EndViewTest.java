/*
 * Opens EndViewActivity with a Bundle built the way the play screen builds one, from the
 * twelve-player game-over sample rewritten so that seat 1 is the logged-in account. A live
 * SocketService is connected to GameSocketStub. Tests read the winner and wolf lists and step
 * through the achievement overlays. They check what reaches the stubs: the #-600# frame sent on
 * return, the share upload and daily mission, and the report form fields. setUp connects and
 * drains earlier frames, so takeFrame sees only what the view sends; tearDown closes opened
 * screens and shuts the socket service down.
 */
package com.zalterix.avalon.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalterix.avalon.R;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.model.SocketPostInfoAllBean;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.stub.server.GameHttpStub;
import com.zalterix.avalon.stub.server.GameSocketStub;
import com.zalterix.avalon.utils.GameJsonSamples;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * J17/J35/J43: the end-of-game view as the play screen opens it after the game-over frame (the
 * twelve-player sample, in which the good camps 1 and 2 won against the wolves, camp 3): players
 * by side, achievements, back to the room, sharing the result and reporting a player.
 */
@RunWith(RobolectricTestRunner.class)
public class EndViewTest {

    private GameHttpStub http;
    private GameSocketStub socket;
    /**
     * Logged in through ScreenSteps with cookie "c"; tests read its reports, sharePic and
     * dailyMissions after acting.
     */
    private GameHttpStub.Account me;

    @Before
    public void setUp() throws Exception {
        http = TestServers.http();
        me = ScreenSteps.login("end");
        me.cookie = "c";
        socket = TestServers.socket();
        SocketService.getInstance().connect();
        // connect returns before the link is up, so the test waits for the connected flag before
        // draining frames.
        LoginSteps.await("socket", () -> SocketService.getInstance().connected);
        // Discards frames sent while logging in and connecting, so they cannot satisfy a later
        // takeFrame.
        RoomSteps.drainFrames(socket);
    }

    @After
    public void tearDown() {
        LoginSteps.closeAll();
        SocketService.getInstance().shutdown(true);
    }

    /** The game-over frame of room 5, seen by seat 1 (me), with these achievements. */
    private static JsonObject gameOver(String... achievements) {
        // Parsed anew on each call, so the changes a test makes never carry into another test's
        // frame.
        JsonObject frame = new Gson().fromJson(GameJsonSamples.getInstance().getGameStateJson3(), JsonObject.class);
        frame.addProperty("room", "5");
        JsonArray list = new JsonArray();
        for (String achievement : achievements) {
            list.add(achievement);
        }
        // With no arguments the achievement list is empty.
        frame.add("achieveList", list);
        return frame;
    }

    /** The end view as PlayActivity.goToEndView opens it for a player. */
    private EndViewActivity endView(JsonObject frame) {
        // Both the first listed player and "my" get this account's userNo, making the viewer seat
        // 1.
        frame.getAsJsonArray("list").get(0).getAsJsonObject().addProperty("userNo", me.userNo);
        frame.getAsJsonObject("my").addProperty("userNo", me.userNo);
        Bundle bundle = new Bundle();
        bundle.putParcelable("endBean", new Gson().fromJson(frame, SocketGetInfoAllBean.class));
        bundle.putString("type", "0");
        bundle.putString("isGameEnd", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EndViewActivity.class).putExtras(bundle);
        return LoginSteps.open(EndViewActivity.class, intent).get();
    }

    private static void tapAfterASecond(View view) throws InterruptedException {
        Thread.sleep(1000); // the buttons take one tap a second
        view.performClick();
        // Idles after the click so the work it posts runs before the next assertion.
        LoginSteps.idle(10);
    }

    @Test
    public void gameOverShowsTheWinnersAndTheWolvesAndTheAchievementsOneAtATime() throws Exception {
        EndViewActivity end = endView(gameOver("http://127.0.0.1:1/a1.png", "http://127.0.0.1:1/a2.png"));

        String winners = ScreenSteps.shown(end.findViewById(R.id.win_recyclerview));
        String wolves = ScreenSteps.shown(end.findViewById(R.id.lose1_recyclerview));
        // The pipes come from the joined row texts, so "|PlayerA|" cannot match a longer name that
        // merely starts with PlayerA.
        assertTrue(winners, winners.contains("|PlayerA|") && winners.contains("|PlayerJ|") && !winners.contains("PlayerB"));
        assertTrue(wolves, wolves.contains("|PlayerB|") && wolves.contains("|PlayerI|") && wolves.contains("|PlayerK|")
                && wolves.contains("|PlayerL|") && !wolves.contains("PlayerA"));

        View achievement = end.findViewById(R.id.end_view_achievement_layout);
        assertEquals(View.VISIBLE, achievement.getVisibility());
        // Two achievement URLs give two overlays: the first confirm leaves the layout visible for
        // the second, and the second confirm hides it.
        tapAfterASecond(end.findViewById(R.id.end_view_achievement_confirm_btn));
        assertEquals(View.VISIBLE, achievement.getVisibility()); // the second one
        tapAfterASecond(end.findViewById(R.id.end_view_achievement_confirm_btn));
        assertEquals(View.GONE, achievement.getVisibility());
    }

    @Test
    public void returnButtonTakesThePlayerBackToTheRoomWithTheGame() throws Exception {
        EndViewActivity end = endView(gameOver());
        end.findViewById(R.id.end_return_btn).performClick();

        // Waits for the frame carrying the #-600# marker; its JSON body starts at the first '{'.
        String frame = RoomSteps.takeFrame(socket, "#-600#");
        SocketPostInfoAllBean sent = new Gson().fromJson(frame.substring(frame.indexOf('{')), SocketPostInfoAllBean.class);
        assertEquals(me.userNo, sent.getAccount());
        assertEquals("5", sent.getRoom());
        assertEquals("1970401", sent.getGameId());
        // The end data sent back holds all twelve players of the sample.
        assertEquals(12, sent.getEndData().getList().size());
        assertTrue(end.isFinishing());
    }

    @Test
    public void aFlaggedGameLeftByHandSendsTheLeaveFrameOnce() throws Exception {
        JsonObject frame = gameOver();
        frame.addProperty("hack", "1"); // leaves by itself after 5 s
        endView(frame).findViewById(R.id.end_return_btn).performClick();
        // The frame from the manual return is consumed first, so the loop below only sees frames
        // sent later.
        RoomSteps.takeFrame(socket, "#-600#");
        LoginSteps.closeAll();

        // Advances the clock past the automatic five-second leave, giving it the chance to send a
        // second frame.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // Drains frames until takeFrame times out after 500 ms and returns null.
        for (String next; (next = socket.takeFrame(500)) != null; ) {
            // Checks each frame from its ninth character on; any further #-600# frame there fails
            // the test.
            assertFalse(next, next.substring(8).startsWith("#-600#"));
        }
    }

    @Test
    public void shareUploadsTheScreenshotSharesItsLinkAndEarnsTheDailyShare() throws Exception {
        WeChatSignIn.install();
        EndViewActivity end = endView(gameOver());
        end.findViewById(R.id.end_share_btn).performClick();

        // The share counts as done once the stub records daily mission "1" for this account.
        LoginSteps.await("share reported", () -> me.dailyMissions.contains("1"));
        // The uploaded picture URL must point at this user's share path on the stub with a query
        // string.
        assertTrue(me.sharePic, me.sharePic.startsWith(http.url() + "share/" + me.userNo + ".jpg?"));
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the report mark of the first wolf (PlayerB, userNo 7) and opens the report screen. */
    private ReportActivity reportTheFirstWolf(EndViewActivity end) {
        RecyclerView wolves = end.findViewById(R.id.lose1_recyclerview);
        ScreenSteps.shown(wolves);
        // The first child of the wolf list is the row whose report mark is tapped.
        wolves.getChildAt(0).findViewById(R.id.item_end_warm_btn).performClick();
        Intent report = LoginSteps.awaitStarted(end, ReportActivity.class);
        // The started intent is only recorded, so the report screen is opened from it explicitly.
        ReportActivity screen = LoginSteps.open(ReportActivity.class, report).get();
        // Waits until the reason list has loaded before the caller selects a reason.
        LoginSteps.await("reasons", () -> LoginSteps.texts(screen.findViewById(R.id.report_list)).contains("恶意捣乱|"));
        return screen;
    }

    @Test
    public void reportingAPlayerSendsTheReasonAndMarksThePlayerReported() throws Exception {
        EndViewActivity end = endView(gameOver());
        ReportActivity report = reportTheFirstWolf(end);
        LoginSteps.clickText(report.findViewById(R.id.report_list), "恶意捣乱");
        ((EditText) report.findViewById(R.id.report_type)).setText("一直在捣乱发言");
        report.findViewById(R.id.report_send).performClick();

        LoginSteps.await("report sent", () -> report.isFinishing());
        // The latest report the stub received is the one this test sent.
        Map<String, String> sent = http.reports.get(http.reports.size() - 1);
        assertEquals(me.userNo, sent.get("use_no"));
        assertEquals("1970401", sent.get("gamerecord_no"));
        assertEquals("7", sent.get("report_user_no"));
        // The selected reason reaches the server as type "2".
        assertEquals("2", sent.get("type"));
        assertEquals("一直在捣乱发言", sent.get("note"));
        // the end view marks PlayerB as reported: a second tap only says so
        RecyclerView wolves = end.findViewById(R.id.lose1_recyclerview);
        ScreenSteps.shown(wolves);
        // The mark ignores a second tap within a second, so the test waits before tapping again.
        Thread.sleep(1000);
        wolves.getChildAt(0).findViewById(R.id.item_end_warm_btn).performClick();
        assertEquals("该玩家已被举报", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportWithoutAReasonIsNotSent() throws Exception {
        ReportActivity report = reportTheFirstWolf(endView(gameOver()));
        // No reason is picked, so sending must show the toast, store no report and leave the
        // screen open.
        int before = http.reports.size();
        ((EditText) report.findViewById(R.id.report_type)).setText("一直在捣乱发言");
        report.findViewById(R.id.report_send).performClick();
        LoginSteps.idle(200);

        assertEquals("请选择一项举报内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, http.reports.size());
        assertFalse(report.isFinishing());
    }
}
