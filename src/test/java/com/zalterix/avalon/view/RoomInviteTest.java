package com.zalterix.avalon.view;

import static com.zalterix.avalon.view.LoginSteps.await;
import static com.zalterix.avalon.view.LoginSteps.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.zalterix.avalon.R;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.stub.server.GameHttpStub;
import com.zalterix.avalon.stub.server.GameSocketStub;
import com.zalterix.avalon.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * J39: a friend's invite reaches the Avalon hall as a push message (the Xiaomi push stand-in
 * delivering it) or as a room link opening LoginActivity; either way the hall passes the stream
 * check and joins the room the invite names.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomInviteTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private GameHttpStub http;
    private GameSocketStub socket;
    private GameHttpStub.Account me;

    @Before
    public void setUp() throws Exception {
        http = TestServers.http();
        socket = TestServers.socket();
        // Set before any activity opens, and cleared again in tearDown so it does not carry into
        // other test classes.
        System.setProperty("robolectric.bindRealServices", "true");
        // Each run makes a fresh account with a nanoTime suffix, so the seat checks against
        // me.userNo cannot match a player left over from an earlier test.
        me = RoomSteps.me(http, "guest");
        // one long clip: the hall loops its music (as AvalonGameHallTest)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600 * 1000, 0));
        AppUtils.init();
    }

    @After
    public void tearDown() {
        LoginSteps.closeAll();
        // Puts the room size back to 10, because the full-room test lowers it to 1 on the socket
        // stub.
        socket.setRoomSeats(10);
        System.clearProperty("robolectric.bindRealServices");
        SocketService.getInstance().shutdown(true);
        // shutdown(true) is followed by waiting for connected to turn false, so the next setUp's
        // openHall waits for a new connection rather than seeing the old one.
        await("socket closed", () -> !SocketService.getInstance().connected);
    }

    @Test
    public void anAcceptedPushInviteJoinsTheRoom() throws Exception {
        String no = RoomSteps.roomOfAnotherPlayer(socket);
        AvalonGameHallActivity hall = hallInFront();
        MiPushClient.deliverNotification(app, invite(no, socket.roomPassword(no), 60), false);

        // The invite dialog is found by the sender nickname that invite() puts in the extras.
        Dialog dialog = LoginSteps.awaitDialog("arthur");
        dialog.findViewById(R.id.pop_join).performClick();
        RoomSteps.awaitStreamCheck();
        awaitStarted(hall, TeamActivity.class);
        // The socket stub now seats the logged-in account in the invited room, so the join frame
        // reached the server after the stream check.
        assertEquals(no, socket.roomOf(me.userNo));
    }

    @Test
    public void anExpiredPushInviteShowsNothing() throws Exception {
        String no = RoomSteps.roomOfAnotherPlayer(socket);
        hallInFront();
        // With -60 the invite's "t" lies one hour in the past, which should mark it expired.
        MiPushClient.deliverNotification(app, invite(no, socket.roomPassword(no), -60), false);
        LoginSteps.idle(500);
        // After 500 ms of idling, no shown dialog carries the sender's nickname.
        assertFalse(LoginSteps.dialogTexts().contains("arthur"));
    }

    @Test
    public void aPushWithoutServerOrAlertLeavesLaterInvitesShowing() throws Exception {
        String no = RoomSteps.roomOfAnotherPlayer(socket);
        hallInFront();
        MiPushMessage notice = new MiPushMessage();
        notice.setExtra(new HashMap<String, String>());
        // A message whose extras map is empty is delivered first. The invite after it must still
        // raise its dialog.
        MiPushClient.deliverNotification(app, notice, false);
        MiPushClient.deliverNotification(app, invite(no, socket.roomPassword(no), 60), false);
        LoginSteps.awaitDialog("arthur");
    }

    @Test
    public void anInviteIntoAFullRoomShowsTheServersRefusal() throws Exception {
        socket.setRoomSeats(1);
        String no = RoomSteps.roomOfAnotherPlayer(socket);
        AvalonGameHallActivity hall = hallInFront();
        MiPushClient.deliverNotification(app, invite(no, socket.roomPassword(no), 60), false);
        LoginSteps.awaitDialog("arthur").findViewById(R.id.pop_join).performClick();
        RoomSteps.awaitStreamCheck();

        // String.valueOf turns a missing toast into "null", so the wait keeps polling until the
        // server's refusal text arrives.
        await("refusal", () -> "房间已满".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(socket.roomOf(me.userNo));
        // Every activity the hall started is drained, and none of them may be the room screen.
        for (Intent next; (next = shadowOf(hall).getNextStartedActivity()) != null; ) {
            assertFalse(next.getComponent().getClassName().equals(TeamActivity.class.getName()));
        }
    }

    @Test
    public void aRoomLinkOpensTheHallWhichJoinsTheRoom() throws Exception {
        String no = RoomSteps.roomOfAnotherPlayer(socket);
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("avalon://room?r=" + no + "&p=" + socket.roomPassword(no) + "&s=1"));
        ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
        // The manifest must route this link to LoginActivity, checked through the package
        // manager's resolution.
        assertEquals(LoginActivity.class.getName(), handler.activityInfo.name);

        // the app is running, so the link opens LoginActivity in the task that followed it
        link.setClassName(app, handler.activityInfo.name);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, link);
        // Not being the task root is how LoginActivity is told the app is already running.
        shadowOf(login.get()).setIsTaskRoot(false);
        login.setup();
        // LoginActivity finishes during setup and forwards the link rather than showing a login
        // screen.
        assertTrue(login.get().isFinishing());
        Intent forwarded = awaitStarted(login.get(), AvalonGameHallActivity.class);
        login.destroy();

        // The hall is opened with the forwarded intent, so the room it joins comes only from the
        // link's data.
        AvalonGameHallActivity hall = RoomSteps.openHall(forwarded);
        RoomSteps.awaitStreamCheck();
        awaitStarted(hall, TeamActivity.class);
        assertEquals(no, socket.roomOf(me.userNo));
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** The hall open, and Android reporting it as the app's task on top. */
    private AvalonGameHallActivity hallInFront() {
        AvalonGameHallActivity hall = RoomSteps.openHall(new Intent(app, AvalonGameHallActivity.class));
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, AvalonGameHallActivity.class);
        // The shadow ActivityManager's task list is replaced with a single task topped by the
        // hall, so code that reads running tasks sees the hall in front.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        return hall;
    }

    /** A friend's invite as the invite endpoints push it: room, password, server, sender; valid for minutes. */
    private static MiPushMessage invite(String room, String password, int minutes) {
        Map<String, String> extra = new HashMap<>();
        extra.put("r", room);
        extra.put("p", password);
        extra.put("i", "1");
        extra.put("nickname", "arthur");
        extra.put("alert", "arthur邀请你加入房间");
        // For minutes = 60 this formats now + 3,600,000 ms in the default time zone, e.g. one hour
        // ahead of the clock.
        extra.put("t", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() + minutes * 60000L)));
        MiPushMessage message = new MiPushMessage();
        message.setExtra(extra);
        return message;
    }
}
