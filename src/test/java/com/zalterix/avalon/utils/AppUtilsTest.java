package com.zalterix.avalon.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

import com.zalterix.avalon.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The AppUtils rules that the login, the sign-up, the match start, effects and pushes decide by. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class AppUtilsTest {

    /** The hall and a screen opened from it; only their names matter. */
    public static class AvalonGameHallActivity extends Activity {
    }

    public static class TeamActivity extends Activity {
    }

    @Test
    public void loginAndSignUpInputChecks() {
        // the login screen enables its button only while the text equals its filtered form
        assertEquals("alice_01", AppUtils.filterIllegalChars("alice_01"));
        assertEquals("阿瓦隆", AppUtils.filterIllegalChars("阿瓦隆"));
        assertNotEquals("ali ce!", AppUtils.filterIllegalChars("ali ce!"));
        // sign-up and password reset ask for an 11-digit mobile number
        assertTrue(AppUtils.isPhoneNumber("13800138000"));
        assertFalse(AppUtils.isPhoneNumber("12800138000"));
        assertFalse(AppUtils.isPhoneNumber("1380013800"));
        assertFalse(AppUtils.isValidPhone("138001380000"));
    }

    @Test
    public void versionNameIsTheNumberTheUpdateCheckCompares() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(1.0f, Float.parseFloat(AppUtils.getVersionName(app)), 0f);
    }

    @Test
    public void downloadedEffectIsKeptOnlyWhenItsMd5Matches() throws Exception {
        File file = File.createTempFile("effect", ".mp3");
        FileOutputStream out = new FileOutputStream(file);
        out.write("abc".getBytes("UTF-8"));
        out.close();
        assertTrue(AppUtils.checkFileMd5(file.getPath(), "900150983CD24FB0D6963F7D28E17F72"));
        assertFalse(AppUtils.checkMd5(file.getPath(), "900150983cd24fb0d6963f7d28e17f73"));
        assertFalse(AppUtils.checkFileMd5(file.getPath() + ".missing", "900150983cd24fb0d6963f7d28e17f72"));
        file.delete();
    }

    @Test
    public void pushMessageExpiresAfterItsTime() {
        assertTrue(AppUtils.isExpired("2024-05-01 12:00:01", "2024-05-01 12:00:00"));
        assertFalse(AppUtils.isExpired("2024-05-01 11:59:59", "2024-05-01 12:00:00"));
        assertFalse(AppUtils.isExpired("2024-05-01 12:00:01", null));
    }

    @Test
    public void topScreenAndFinishAllFollowTheScreensOpened() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppUtils.init();
        Activity hall = Robolectric.buildActivity(AvalonGameHallActivity.class).setup().get();
        Activity team = Robolectric.buildActivity(TeamActivity.class).setup().get();
        assertEquals(TeamActivity.class.getName(), AppUtils.getTopActivityName(app));

        // a found match closes every screen above the hall before the confirm screen opens
        AppUtils.finishAll();
        assertTrue(team.isFinishing());
        assertFalse(hall.isFinishing());
        assertEquals(AvalonGameHallActivity.class.getName(), AppUtils.getTopActivityName(app));
    }
}
