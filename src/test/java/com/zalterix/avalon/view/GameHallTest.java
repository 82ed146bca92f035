/*
 * Recreates a tapped push notification while the app is in the background: setUp logs in, stores
 * the credentials, puts the launcher on top of the task list and finishes every screen left in
 * ActivityStack. clickPush gives MiPushMessageReceiver a message whose extras hold a server id
 * "i", room "r" and password "p". The intent it starts is built into GameHallActivity, which
 * should show the player and send the room join over GameSocketStub. tearDown shuts down the
 * shared SocketService so no connection carries into the next test.
 */
package com.zalterix.avalon.view;

import static com.zalterix.avalon.view.ScreenSteps.await;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.broadcast.MiPushMessageReceiver;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.stub.server.GameHttpStub;
import com.zalterix.avalon.stub.server.GameSocketStub;
import com.zalterix.avalon.utils.ActivityStack;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * J29: the werewolf hall, opened as a tapped push notification opens it while the app is in the
 * background with a stored login (MiPushMessageReceiver.initIntent).
 */
@RunWith(RobolectricTestRunner.class)
public class GameHallTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private GameHttpStub.Account user;

    @Before
    public void setUp() throws Exception {
        user = ScreenSteps.login("hall");
        // The stored login name and password are what the hall logs in with when it opens from the
        // push.
        LoginSteps.prefs().edit().putString("loginName", user.loginName).putString("loginPWD", "pw").commit();
        // In the background: the launcher on top and no screen of the app left.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.android.launcher", "com.android.launcher.Launcher");
        // With the launcher as the top task, the receiver sees the app as running in the
        // background.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // The loop reads the current activity again after each finish and ends only once
        // ActivityStack reports none.
        for (Activity left = ActivityStack.getCurrentActivity(); left != null; left = ActivityStack.getCurrentActivity()) {
            left.finish();
        }
    }

    @After
    public void tearDown() {
        // SocketService is a process-wide singleton, so its connection is closed after every test.
        SocketService.getInstance().shutdown(true);
    }

    private void clickPush(String server) {
        Map<String, String> extra = new HashMap<>();
        extra.put("i", server);
        extra.put("r", "4321");
        extra.put("p", "77");
        MiPushMessage push = new MiPushMessage();
        push.setExtra(extra);
        new MiPushMessageReceiver().onNotificationMessageClicked(app, push);
    }

    @Test
    public void tappedPushOpensTheHallWhichShowsThePlayerAndJoinsThePushedRoom() throws Exception {
        GameSocketStub socket = TestServers.socket();
        clickPush("1");
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The receiver starts its screen from the application context, so the check looks
                // at the application's started activities.
                return shadowOf(app).peekNextStartedActivity() != null;
            }
        });
        Intent opened = shadowOf(app).getNextStartedActivity();
        final GameHallActivity hall = Robolectric.buildActivity(GameHallActivity.class, opened).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The poll ends once the hall shows the logged-in account's nickname.
                return user.nickname.equals(hall.getBinding().playerName.getText().toString());
            }
        });
        // Each takeFrame waits up to 5000 ms; frames are skipped until one holds the #-101#
        // marker, and a null reply ends the loop.
        String frame = socket.takeFrame(5000);
        while (frame != null && !frame.contains("#-101#")) {
            frame = socket.takeFrame(5000);
        }
        // The frame doubles as the failure message, showing what was actually sent.
        assertTrue(frame, frame.contains("\"room\":\"4321\"") && frame.contains("\"password\":\"77\""));
    }

    @Test
    public void withoutASavedServerTheHallTakesAnOpenOne() throws Exception {
        // Name of the first server in the stub's list; with no saved server the hall is expected
        // to show this one.
        final String open = TestServers.http().servers().get(0).get("name");
        final GameHallActivity hall = Robolectric.buildActivity(GameHallActivity.class).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return open.equals(hall.getBinding().severName.getText().toString());
            }
        });
    }

    @Test
    public void pushForAServerTheListLacksOpensNothing() throws Exception {
        // Server "99" is not in the stub's list.
        clickPush("99");
        // Runs the main looper 50 times with 20 ms sleeps, about one second, so that any
        // asynchronous start would have happened before the check.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
