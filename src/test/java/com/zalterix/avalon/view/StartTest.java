/*
 * Walks the app's first start: LoginActivity starts LoadingActivity for a result; the splash is
 * built from that intent and its count image is clicked; after two seconds of main-looper time it
 * finishes with RESULT_FIRST_USER. That result is handed back to the login screen, which then has
 * its login button. setUp prepares the HTTP server and media decoding before any activity is
 * built.
 */
package com.zalterix.avalon.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.applica.MegaAvalonApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        TestServers.http();
        TestServers.decodeMedia();
    }

    @Test
    public void launcherShowsTheSplashThenBuildsTheLoginScreen() {
        MegaAvalonApplication app = (MegaAvalonApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getPrimaryTypeface());

        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ShadowActivity shadow = shadowOf(login.get());
        // Login starts the splash for a result, so the splash's result has to be handed back by
        // hand.
        ShadowActivity.IntentForResult splashIntent = shadow.getNextStartedActivityForResult();
        assertEquals(LoadingActivity.class.getName(), splashIntent.intent.getComponent().getClassName());

        ActivityController<LoadingActivity> splash =
                Robolectric.buildActivity(LoadingActivity.class, splashIntent.intent).setup();
        splash.get().findViewById(com.zalterix.avalon.R.id.loading_count_img).performClick();
        // Runs the main-looper work posted in the next two seconds, which includes the splash
        // finishing.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(splash.get().isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(splash.get()).getResultCode());

        // Delivers the splash's result to the login screen, as the framework would after the
        // splash closes.
        shadow.receiveResult(splashIntent.intent, Activity.RESULT_FIRST_USER, new Intent());
        assertNotNull(login.get().findViewById(com.zalterix.avalon.R.id.login_btn_login));
    }
}
