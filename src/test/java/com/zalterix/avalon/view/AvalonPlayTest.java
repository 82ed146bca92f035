/*
 * Tests the Avalon play screen, its mission record, its results screen and the diamond top-up
 * popup by driving a real room through TeamActivity and then feeding game frames from the socket
 * server. Each test goes through openGame, which creates a seven-seat room, starts the game and
 * drains the room's setup frames. serverSends pushes a JSON frame built by frame and waits until
 * the play view model holds that phase; sent polls the frames the app wrote for one with a given
 * prefix. Popups are found through Robolectric's window manager, and tearDown waits for image
 * loads in flight before destroying any screen a test opened.
 */
package com.zalterix.avalon.view;

import static com.zalterix.avalon.view.ScreenSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zalterix.avalon.R;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.databinding.AvalonGameResultBinding;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.stub.server.GameHttpStub;
import com.zalterix.avalon.stub.server.GameSocketStub;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * An Avalon game (J14), the mission record it opens (J19) and its diamond top-up popup (J28), as
 * the room opens the game; the game's frames come from the socket stand-in, sent by each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepSystemClock.class)
public class AvalonPlayTest {

    /** Seats 1..7: me (seat 1) Merlin, Percival, two loyal servants, Mordred, Morgana, the assassin. */
    private static final int[] ROLES = {1, 2, 3, 3, 4, 5, 6};

    private final Application app = RuntimeEnvironment.getApplication();
    private GameHttpStub.Account me;
    /** The player in seat 5. */
    private GameHttpStub.Account other;
    private ActivityController<TeamActivity> team;
    /**
     * Set only by openResults; tearDown uses it to wait for the results pictures and then takes
     * that screen through pause, stop and destroy.
     */
    private ActivityController<AvalonGameResultActivity> resultsController;
    private GameSocketStub socket;
    private ActivityController<AvalonPlayActivity> controller;
    private AvalonPlayActivity game;
    /**
     * The room number the socket server gave this player; it goes into every frame's "r" and into
     * the prefixes that sent looks for.
     */
    private String room;

    @Before
    public void setUp() throws Exception {
        me = ScreenSteps.login("merlin");
        other = TestServers.http().addAccount("mordred" + System.nanoTime(), "pw", "mordred");
        LoginSteps.prefs().edit().putString("cookie", me.cookie).commit();
        socket = TestServers.socket();
        // Seven seats match the seven entries of ROLES and the seven seats that frame lists.
        socket.setRoomSeats(7);
        // Cleared again in tearDown, so the property does not carry over into other test classes.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("robolectric.bindRealServices");
        // Clears the payment result the top-up test leaves on PayTask and returns the room size to
        // 10 for other tests.
        PayTask.setResultStatus(null);
        socket.setRoomSeats(10);
        if (resultsController != null) {
            // its pictures load through the application's Glide, which delivers them even after
            // the screen is gone: let them land first
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return resultsLoaded(resultsController.get());
                }
            });
            resultsController.pause().stop().destroy();
        }
        // The isDestroyed check skips a play screen that has already been through onDestroy.
        if (controller != null && !game.isDestroyed()) {
            // image loads in flight write into the screen: let them land before it goes
            ScreenSteps.await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Both conditions are needed: an idle main looper and every phase button
                    // holding its picture.
                    return shadowOf(android.os.Looper.getMainLooper()).isIdle() && !hasPendingImages();
                }
            });
            controller.pause().stop().destroy();
        }
        LoginSteps.closeAll();
        SocketService.getInstance().shutdown(true);
    }

    // ---- J14 -----------------------------------------------------------------------------------

    @Test
    public void buyingARoleSendsTheChosenRole() throws Exception {
        // accountNum is the stored diamond count the purchase checks: 50 covers role 2 at 40 but
        // not role 1 at 60.
        LoginSteps.prefs().edit().putString("accountNum", "50").commit();
        openGame();
        serverSends(frame(999, ROLES, "\"selectRole\":[{\"1\":60},{\"2\":40}]"));
        RecyclerView roles = (RecyclerView) inPopups(R.id.rob_role_list);
        // A list has rows only after layout, so the popup's root is laid out before getChildAt.
        laidOut(roles.getRootView());
        // Row 1 is role 2, costing 40, within the stored 50, so the chosen role 2 must go out.
        roles.getChildAt(1).performClick();
        // The prefix includes the room number, so the purchase frame must name this room.
        String sent = sent("#999#" + room + "#");
        assertTrue(sent, sent.contains("\"role\":2"));

        serverSends(frame(1000, ROLES, "\"isBuyRoleSuccess\":1"));
        // The 1000 frame confirms the purchase, and it appears as a line in the message list.
        assertTrue(shown().contains("抢到了身份"));
    }

    /** A role offer sent again replaces the first, so the night closes the only one. */
    @Test
    public void aRepeatedRoleOfferLeavesNoOfferOpenAtNight() throws Exception {
        openGame();
        serverSends(frame(999, ROLES, "\"selectRole\":[{\"1\":60},{\"2\":40}]"));
        // The same offer a second time; if it opened a second popup, the night frame would close
        // only one and inPopups would still find a list.
        serverSends(frame(999, ROLES, "\"selectRole\":[{\"1\":60},{\"2\":40}]"));
        serverSends(frame(2000, ROLES, "\"roleMap\":{\"4\":\"5\",\"6\":\"7\"}"));
        // 2000 is the night phase; after it no popup with the role list may remain.
        assertNull(inPopups(R.id.rob_role_list));
    }

    /** The diamond gate: a role dearer than the stored diamonds is offered, but a tap buys nothing. */
    @Test
    public void aRoleDearerThanTheStoredDiamondsIsNotBought() throws Exception {
        LoginSteps.prefs().edit().putString("accountNum", "50").commit();
        openGame();
        serverSends(frame(999, ROLES, "\"selectRole\":[{\"1\":60},{\"2\":40}]"));
        RecyclerView roles = (RecyclerView) inPopups(R.id.rob_role_list);
        laidOut(roles.getRootView());
        // Row 0 is role 1 at 60, more than the stored 50, so no 999 frame may appear within the
        // three seconds sent waits.
        roles.getChildAt(0).performClick();
        assertNull(sent("#999#"));
    }

    @Test
    public void theNightShowsMyRoleAndWhomMerlinSees() throws Exception {
        openGame();
        // With ROLES, role 4 sits in seat 5 and role 6 in seat 7, which is what this roleMap lists
        // and the seats Merlin's screen marks.
        serverSends(frame(2000, ROLES, "\"roleMap\":{\"4\":\"5\",\"6\":\"7\"}"));
        assertEquals(View.VISIBLE, game.binding.nightLayout.getVisibility());
        assertTrue(shown().contains("我的身份为梅林,我的座位号为1"));
        // the red badge on seats 5 and 7 (their views are the 6th and 8th)
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return game.binding.leaveRole6.getDrawable() != null && game.binding.leaveRole8.getDrawable() != null;
            }
        });
        // leaveRole2 belongs to seat 1, this player, so it gets no badge.
        assertNull(game.binding.leaveRole2.getDrawable());
    }

    @Test
    public void theLeaderPicksATeamOfTheRoundsSize() throws Exception {
        openGame();
        // leaderIndex 1 makes seat 1, this player, the leader, and executeNum 2 sets the team size
        // for round 1.
        serverSends(frame(4010, ROLES, "\"leaderIndex\":1,\"executeNum\":2,\"round\":1"));
        // the leader sees the button that sends the team
        assertEquals(View.VISIBLE, game.binding.playLeaderConfirmButton.getVisibility());
        game.binding.player2Layout.performClick();
        game.binding.player3Layout.performClick();
        // Runs the work the two clicks posted before the confirm button reads the chosen team.
        ShadowLooper.idleMainLooper();
        game.binding.playLeaderConfirmButton.performClick();
        String sent = sent("#4010#" + room + "#");
        // The team may come out in either order, so both encodings are accepted.
        assertTrue(sent, sent.contains("\"executeTask\":[2,3]") || sent.contains("\"executeTask\":[3,2]"));
        assertEquals(View.INVISIBLE, game.binding.playLeaderConfirmButton.getVisibility());
    }

    @Test
    public void theTeamVoteSendsMyVote() throws Exception {
        openGame();
        // 4030 is the team vote: pressing reject must send vote 0 and hide the button.
        serverSends(frame(4030, ROLES, ""));
        assertEquals(View.VISIBLE, game.binding.rejectTowerButton.getVisibility());
        game.binding.rejectTowerButton.performClick();
        String sent = sent("#4030#" + room + "#");
        assertTrue(sent, sent.contains("\"vote\":0"));
        assertEquals(View.INVISIBLE, game.binding.rejectTowerButton.getVisibility());
    }

    /** A blue player may only let a mission succeed: a reject goes out as an agree. */
    @Test
    public void aBluePlayersMissionRejectIsSentAsAgree() throws Exception {
        openGame();
        // Seat 1 is Merlin, a blue role, and is on the mission team [1,3], so the mission vote
        // buttons apply to this player.
        serverSends(frame(4040, ROLES, "\"executeTask\":[1,3]"));
        game.binding.rejectTaskButton.performClick();
        String sent = sent("#4040#" + room + "#");
        // The reject press still goes out as vote 1, and a toast tells the player why.
        assertTrue(sent, sent.contains("\"vote\":1"));
        assertEquals("蓝方任务投票阶段只可投出赞成票", ShadowToast.getTextOfLatestToast());
    }

    /** Votes belong to their phase: outside 4040 the mission buttons stay hidden. */
    @Test
    public void aPlayerOffTheMissionGetsNoMissionVote() throws Exception {
        openGame();
        // The team [2,3] leaves seat 1 out, so this player's agree button stays invisible.
        serverSends(frame(4040, ROLES, "\"executeTask\":[2,3]"));
        assertEquals(View.INVISIBLE, game.binding.agreeTaskButton.getVisibility());
    }

    @Test
    public void finishingMySpeechTellsTheServer() throws Exception {
        openGame();
        // speakIndexA 0 points at the first entry of speakList, seat 1, so it is this player's
        // turn to speak.
        serverSends(frame(4020, ROLES, "\"speakList\":[1,2,3,4,5,6,7],\"speakIndexA\":0"));
        assertEquals(View.VISIBLE, game.binding.playMicLayout.getVisibility());
        assertEquals(View.VISIBLE, game.binding.playFinishSpeakButton.getVisibility());
        game.binding.playFinishSpeakButton.performClick();
        String sent = sent("#4053#" + room + "#");
        assertTrue(sent, sent.contains("\"roleMissionState\":\"4003\""));
    }

    @Test
    public void theAssassinStartsTheAssassinationVotesForItAndNamesATarget() throws Exception {
        // Here seat 1 holds role 6, the assassin, and seat 7 holds Merlin.
        int[] roles = {6, 2, 3, 3, 4, 5, 1};
        openGame();
        // roleMap puts role 4 in seat 5 and role 5 in seat 6, the red players in this seating.
        serverSends(frame(2000, roles, "\"roleMap\":{\"4\":\"5\",\"5\":\"6\"}"));
        // A team phase led by seat 2, during which this player presses kill, so a 4050 frame must
        // go out.
        serverSends(frame(4010, roles, "\"leaderIndex\":2,\"executeNum\":2,\"round\":1"));
        game.binding.killButton.performClick();
        assertNotNull(sent("#4050#" + room + "#"));

        serverSends(frame(4050, roles, ""));
        // No button is pressed here: the 4050 frame alone must make the app send a 4051 frame with
        // vote 1.
        assertTrue(sent("#4051#" + room + "#").contains("\"vote\":1"));
        serverSends(frame(4052, roles, "\"result\":true"));
        assertTrue(shown().contains("刺杀投票通过，30s后进入红方商议阶段"));

        serverSends(frame(4053, roles, ""));
        game.binding.player6Layout.performClick(); // seat 5, Mordred: the red team is no target
        ShadowLooper.idleMainLooper();
        // The red seat is refused with this toast, so no target is chosen yet.
        assertEquals("请选择蓝方进行刺杀", ShadowToast.getTextOfLatestToast());
        game.binding.player2Layout.performClick();
        ShadowLooper.idleMainLooper();
        game.binding.playKillConfirmButton.performClick();
        String sent = sent("#4053#" + room + "#");
        // The target chosen before confirming appears as kill 2 in the 4053 frame.
        assertTrue(sent, sent.contains("\"kill\":2"));
    }

    @Test
    public void theExtraTimeCardIsForTheSpeakingPhaseOnly() throws Exception {
        openGame();
        serverSends(frame(4030, ROLES, ""));
        // bottomTime is pressed during the team vote, 4030, so only a toast follows and no 9999
        // frame leaves.
        game.binding.bottomTime.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请在发言阶段使用加时卡", ShadowToast.getTextOfLatestToast());
        assertNull(sent("#9999#"));
    }

    @Test
    public void anExtraTimeCardWithoutDiamondsOpensTheTopUp() throws Exception {
        openGame();
        // speakIndexA 1 points at seat 2, so this is a speaking phase but not this player's turn;
        // the card request still goes out as 9999 with propsIndex "2".
        serverSends(frame(4020, ROLES, "\"speakList\":[1,2,3,4,5,6,7],\"speakIndexA\":1"));
        game.binding.bottomTime.performClick();
        String sent = sent("#9999#" + room + "#");
        assertTrue(sent, sent.contains("\"propsIndex\":\"2\""));

        // A 9999 reply with sign "2" refuses the card, which must open the top-up popup showing
        // the diamond count.
        socket.send(me.userNo, "{\"roleMissionState\":9999,\"sign\":\"2\"}");
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return inPopups(R.id.diamond_num_text) != null;
            }
        });
        assertEquals("钻石不够,充值后再次尝试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theInGameReportSendsTheSpeakerTheReasonAndTheText() throws Exception {
        openGame();
        // speakList starts with seat 2 and speakIndexA is 0, so the current speaker, and the
        // subject of the report, is seat 2.
        serverSends(frame(4020, ROLES, "\"speakList\":[2,3,4,5,6,7,1],\"speakIndexA\":0"));
        game.binding.gameReport.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2号发言玩家", ((TextView) inPopups(R.id.game_repord_tv_user_seat)).getText().toString());
        final RecyclerView reasons = (RecyclerView) inPopups(R.id.game_repord_recyclerView);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The reasons load asynchronously; three are expected before a row can be picked.
                return reasons.getAdapter().getItemCount() == 3;
            }
        });
        assertTrue(laidOut(reasons).contains("恶意捣乱"));
        // Row 1 is the reason that must appear as option "2" in the sent frame.
        reasons.getChildAt(1).performClick();
        ((TextView) inPopups(R.id.edittext_game_report)).setText("一直在捣乱");
        inPopups(R.id.game_repord_commit_img_btn).performClick();
        String sent = sent("#9997#" + room + "#");
        assertTrue(sent, sent.contains("\"option\":\"2\"") && sent.contains("\"playIndex\":\"2\"")
                && sent.contains("\"reportText\":\"一直在捣乱\""));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    /** A report needs a description of 4 to 40 characters. */
    @Test
    public void aReportWithTooShortADescriptionIsNotSent() throws Exception {
        openGame();
        serverSends(frame(4020, ROLES, "\"speakList\":[2,3,4,5,6,7,1],\"speakIndexA\":0"));
        game.binding.gameReport.performClick();
        ShadowLooper.idleMainLooper();
        ((TextView) inPopups(R.id.edittext_game_report)).setText("捣乱");
        inPopups(R.id.game_repord_commit_img_btn).performClick();
        assertNull(sent("#9997#"));
        assertEquals("举报内容描述过短！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingSendsTheLeaveFrameAndReturnsToTheHall() throws Exception {
        openGame();
        game.binding.gameSetting.performClick();
        ShadowLooper.idleMainLooper();
        inPopups(R.id.img_game_tools_out).performClick();
        // Leaving sends -203 with type "true"; the screen then starts the hall and finishes.
        String sent = sent("#-203#");
        assertTrue(sent, sent.contains("\"type\":\"true\""));
        LoginSteps.awaitStarted(game, AvalonGameHallActivity.class);
        assertTrue(game.isFinishing());
    }

    // ---- J19 -----------------------------------------------------------------------------------

    @Test
    public void theMissionRecordShowsEachMissionsResultAndTeam() throws Exception {
        openGame();
        // A 4041 mission result where seats 2 and 3 voted 1 and the mission succeeded.
        serverSends(frame(4041, ROLES, "\"votedMap\":{\"2\":1,\"3\":1},\"result\":true"));
        game.binding.bottomShow.performClick();
        // The record button first asks the server with a 4053-prefixed frame.
        assertNotNull(sent("#4053#" + room + "#"));
        // The 9991 reply with sign "1" lists two missions, so the record fills slots 1 and 2 and
        // leaves slot 3 empty, as the checks below expect.
        socket.send(me.userNo, frame(9991, ROLES, "\"sign\":\"1\",\"towerRecord\":[{\"result\":1,\"player\":[2,3]},"
                + "{\"result\":2,\"player\":[1,4,5]}]"));
        Intent intent = LoginSteps.awaitStarted(game, AvalonTowerTaskActivity.class);
        final AvalonTowerTaskActivity record = Robolectric.buildActivity(AvalonTowerTaskActivity.class, intent).setup().get();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // tower_task2_p3 is the third player of the second mission, whose team [1,4,5] has
                // three.
                return image(record, R.id.tower_task1_bg) != null && image(record, R.id.tower_task2_bg) != null
                        && image(record, R.id.tower_task2_p3) != null;
            }
        });
        assertNull(image(record, R.id.tower_task3_bg));
        record.findViewById(R.id.btn_close).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(record.isFinishing());
    }

    // ---- J16 -----------------------------------------------------------------------------------

    @Test
    public void theResultsShowEveryRoleInItsSlotAndTheWinningSide() throws Exception {
        // Game over has already finished the play screen by the time the results screen is built.
        final AvalonGameResultActivity results = openResults("蓝方胜利!");
        assertTrue(game.isFinishing());
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // ROLES has four blue roles (1, 2, 3, 3) and three red (4, 5, 6), so blue slots 1
                // and 4 and red slots 1 and 3 cover both ends of each side.
                for (int id : new int[] {R.id.blue_role1_pic, R.id.blue_role1_status, R.id.blue_role4_pic,
                        R.id.red_role1_pic, R.id.red_role3_pic, R.id.result_blue_result, R.id.result_red_result}) {
                    if (image(results, id) == null) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    @Test
    public void tappingAPlayerOnTheResultsOpensTheirProfile() throws Exception {
        AvalonGameResultActivity results = openResults("红方胜利!");
        results.findViewById(R.id.red_role1_pic).performClick(); // Mordred, seat 5
        Intent profile = LoginSteps.awaitStarted(results, PlayerInfoActivity.class);
        assertEquals(other.userNo, profile.getStringExtra("userNo"));
        // The profile is opened with type "2" from the results screen.
        assertEquals("2", profile.getStringExtra("type"));
    }

    @Test
    public void reportingAPlayerOnTheResultsOpensTheReportScreen() throws Exception {
        AvalonGameResultActivity results = openResults("红方胜利!");
        results.findViewById(R.id.red_role1_report).performClick();
        Intent report = LoginSteps.awaitStarted(results, ReportActivity.class);
        assertEquals(other.userNo, report.getStringExtra("playerId"));
        // The report screen gets seat 5 as well as the player's number.
        assertEquals(5, report.getIntExtra("playerIndex", 0));
    }

    @Test
    public void sharingTheResultsUploadsTheScreenAndSendsItToWeChat() throws Exception {
        WeChatSignIn.install();
        AvalonGameResultActivity results = openResults("蓝方胜利!");
        results.findViewById(R.id.result_share).performClick();
        ShadowLooper.idleMainLooper();
        inPopups(results, R.id.share_view_btn_wx).performClick();
        final Intent[] wechat = new Intent[1];
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Drains every recorded start and keeps the one aimed at the WeChat package.
                for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                    if (next.getComponent() != null && "com.tencent.mm".equals(next.getComponent().getPackageName())) {
                        wechat[0] = next;
                    }
                }
                return wechat[0] != null;
            }
        });
        // The server stores the uploaded screen's URL on the account; the shared web page must use
        // that URL.
        assertNotNull(me.sharePic);
        // The request is rebuilt from the intent's extras so its page URL and scene can be read.
        SendMessageToWX.Req req = new SendMessageToWX.Req(wechat[0].getExtras());
        assertEquals(me.sharePic, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // WXSceneSession sends to a chat rather than to the timeline.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
    }

    @Test
    public void backToTheHallFromTheResultsLeavesTheRoom() throws Exception {
        AvalonGameResultActivity results = openResults("蓝方胜利!");
        assertNotNull(socket.roomOf(me.userNo));
        results.findViewById(R.id.result_back).performClick();
        // Returning to the hall sends -600 with room "-1", after which the server drops the player
        // from the room.
        String sent = sent("#-600#");
        assertTrue(sent, sent.contains("\"room\":\"-1\""));
        assertTrue(results.isFinishing());
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return socket.roomOf(me.userNo) == null;
            }
        });
    }

    // ---- J28 -----------------------------------------------------------------------------------

    @Test
    public void theTopUpPopupShowsTheBalanceAndPaysThroughTheBillingStandIn() throws Exception {
        // Seven diamonds on the account: the popup must show 7, and since the payment is cancelled
        // the balance must still be 7 at the end.
        me.diamonds = 7;
        openGame();
        serverSends(frame(4031, ROLES, ""));
        // A 9991 reply with sign "2" opens the top-up popup in this phase.
        socket.send(me.userNo, "{\"roleMissionState\":9991,\"sign\":\"2\"}");
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View balance = inPopups(R.id.diamond_num_text);
                return balance != null && "7".contentEquals(((android.widget.TextView) balance).getText());
            }
        });
        RecyclerView tiers = (RecyclerView) inPopups(R.id.recycler_view);
        laidOut(tiers.getRootView());
        tiers.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The pay selector is the latest dialog; choosing the Alipay option runs PayTask, and the
        // test expects the cancellation toast from it.
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_selector_ali).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "支付已取消".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // %2C is the URL-encoded comma between the chosen tier and this player's number in the
        // order info.
        assertTrue(PayTask.getLastOrderInfo().contains("avalon.zalterix.6rmb%2C" + me.userNo));
        assertEquals(7, me.diamonds);
    }

    // ---- the way into the game, frames and screens --------------------------------------------

    /** Creates a 7-seat room, opens TeamActivity with it, and starts the game as its owner. */
    private void openGame() throws Exception {
        // createRoom returns the team screen's controller; the room number is then read from the
        // socket server.
        team = RoomSteps.createRoom(me);
        room = socket.roomOf(me.userNo);
        // Start is pressed as the room's owner, and the game screen is built from the intent that
        // press records.
        team.get().findViewById(R.id.start_game).performClick();
        Intent play = LoginSteps.awaitStarted(team.get(), AvalonPlayActivity.class);
        controller = Robolectric.buildActivity(AvalonPlayActivity.class, play).setup();
        game = controller.get();
        // the screen hides its phase buttons when their pictures arrive
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !hasPendingImages();
            }
        });
        // Drains frames until 200 ms pass with none, so later calls to sent see only what the game
        // itself writes.
        while (socket.takeFrame(200) != null) {
            // the room's frames
        }
    }

    /** Plays into game over with the given result and opens the results screen the game starts. */
    private AvalonGameResultActivity openResults(String result) throws Exception {
        openGame();
        // game over finishes the play screen, which releases the game's view model
        socket.send(me.userNo, frame(8000, ROLES, "\"msg\":\"" + result + "\",\"win\":1,\"gameId\":\"g1\""));
        Intent intent = LoginSteps.awaitStarted(game, AvalonGameResultActivity.class);
        resultsController = Robolectric.buildActivity(AvalonGameResultActivity.class, intent).setup();
        return resultsController.get();
    }

    /**
     * A game frame as the server sends it: the phase, its message and timer, the room, my seat
     * (seat 1) and the seven seats with roles, and the phase's own fields.
     */
    private String frame(int state, int[] roles, String fields) {
        // Seats are numbered 1 to 7 while roles is indexed from 0, so seat i takes roles[i - 1];
        // only seats after the first get a leading comma.
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= 7; i++) {
            list.append(i > 1 ? "," : "").append(seat(i, roles[i - 1]));
        }
        // With empty fields nothing follows the list, so frame(4030, ROLES, "") ends in "]}" with
        // no trailing comma.
        return "{\"roleMissionState\":" + state + ",\"msg\":\"phase " + state + "\",\"timer\":30,"
                + "\"r\":{\"no\":\"" + room + "\",\"num\":7,\"video_type\":\"1\"},"
                + "\"my\":" + seat(1, roles[0]) + ",\"list\":[" + list + "]"
                + (fields.isEmpty() ? "" : "," + fields) + "}";
    }

    private String seat(int index, int role) {
        // Seat 1 is this player, seat 5 the second account, and the rest get fixed numbers, such
        // as "20003" for seat 3.
        String userNo = index == 1 ? me.userNo : index == 5 ? other.userNo : "2000" + index;
        return "{\"index\":" + index + ",\"userNo\":\"" + userNo + "\",\"nickname\":\"p" + index
                + "\",\"avatar\":\"1\",\"role\":" + role + ",\"videoFlag\":true,\"voiceFlag\":false}";
    }

    /** Whether every picture the results screen loads for the seven seats has arrived. */
    private static boolean resultsLoaded(AvalonGameResultActivity results) {
        // Reads the screen's binding so the images of all seven seats and of its buttons can be
        // checked.
        AvalonGameResultBinding b = ScreenSteps.binding(results);
        for (android.widget.ImageView image : new android.widget.ImageView[] {b.blue1Avatar, b.blue1Card,
                b.blue1SeatNumber, b.blue2Avatar, b.blue2Card, b.blue2SeatNumber, b.blue3Avatar, b.blue3Card,
                b.blue3SeatNumber, b.blue4Avatar, b.blue4Card, b.blue4SeatNumber, b.red1Avatar, b.red1Card,
                b.red1SeatNumber, b.red2Avatar, b.red2Card, b.red2SeatNumber, b.red3Avatar, b.red3Card,
                b.red3SeatNumber, b.blueResult, b.redResult, b.blueBackground, b.redBackground, b.mainBackground,
                b.resultTitle, b.againButton, b.backButton, b.reviewButton, b.shareButton}) {
            // Returns false at the first image still empty; only when all 31 hold a drawable does
            // it report the screen loaded.
            if (image.getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    /** Whether a phase button of the screen still waits for its picture. */
    private boolean hasPendingImages() {
        // Any of the 11 phase buttons without a drawable counts as pending.
        for (android.widget.ImageView button : new android.widget.ImageView[] {game.binding.agreeTowerButton,
                game.binding.rejectTowerButton, game.binding.agreeTaskButton, game.binding.rejectTaskButton,
                game.binding.agreeKillButton, game.binding.rejectKillButton, game.binding.playKillConfirmButton,
                game.binding.playLeaderConfirmButton, game.binding.playFinishSpeakButton, game.binding.killButton,
                game.binding.speakButton}) {
            if (button.getDrawable() == null) {
                return true;
            }
        }
        return false;
    }

    /** The stand-in sends the frame to this player; waits until the play screen has taken it. */
    private void serverSends(String json) throws Exception {
        // The phase is parsed from the same JSON so the wait can compare it with the one
        // AvalonPlayViewModel holds.
        final int state = new com.google.gson.Gson().fromJson(json, SocketGetInfoAllBean.class).getRoleMissionState();
        socket.send(me.userNo, json);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                SocketGetInfoAllBean info = com.zalterix.avalon.viewmodel.AvalonPlayViewModel.getInstance().getGameInfo();
                // Two frames of the same phase in a row pass at once the second time, because the
                // state already matches.
                return info != null && info.getRoleMissionState() == state;
            }
        });
    }

    /** The next frame the app sent that starts with prefix (earlier ones are dropped), or null. */
    private String sent(String prefix) throws Exception {
        // Polls for up to three seconds, idling the main looper each round so work posted by
        // clicks can write its frame.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            String frame = socket.takeFrame(50);
            // Skips the first eight characters of each captured frame and matches the rest; frames
            // that do not match are consumed and lost.
            if (frame != null && frame.substring(8).startsWith(prefix)) {
                return frame.substring(8);
            }
        }
        return null;
    }

    /** The texts of the play screen's message list. */
    private String shown() {
        return ScreenSteps.shown(game.binding.historyList);
    }

    /** The view with id in the popups shown over the game. */
    private View inPopups(int id) {
        return inPopups(game, id);
    }

    private static View inPopups(android.app.Activity screen, int id) {
        // Robolectric's window manager lists every root view added, popup windows as well as the
        // activity's own window.
        ShadowWindowManagerImpl windows = Shadow.extract(screen.getSystemService(Context.WINDOW_SERVICE));
        for (View root : windows.getViews()) {
            View found = root.findViewById(id);
            // The activity's own decor view is skipped, so an id found only on the screen itself
            // does not count as a popup.
            if (found != null && root != screen.getWindow().getDecorView()) {
                return found;
            }
        }
        return null;
    }

    /** Lays the view out (binding a list's rows) and returns its texts. */
    private static String laidOut(View root) {
        return ScreenSteps.shown(root);
    }

    private static android.graphics.drawable.Drawable image(android.app.Activity screen, int id) {
        return ((android.widget.ImageView) screen.findViewById(id)).getDrawable();
    }
}
