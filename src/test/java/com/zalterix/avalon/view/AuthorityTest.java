/*
 * Reaches the permission notice the way the hall does: with "app_first" stored as false, building
 * GameHallActivity must start AuthorityActivity, and that recorded intent is used to build the
 * notice. The two tests press its button with and without the storage permission granted, then
 * check whether the screen closes, whether the permission is requested and whether "app_first"
 * ends up true.
 */
package com.zalterix.avalon.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.zalterix.avalon.R;
import com.zalterix.avalon.service.SocketService;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J36: the permission notice, opened by the werewolf hall (WolfGameHallViewModel) while "app_first"
 * is false.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AuthorityActivity notice;

    @Before
    public void setUp() throws Exception {
        ScreenSteps.login("notice");
        // commit writes synchronously, so the flag is in place before the hall is built on the
        // next line.
        LoginSteps.prefs().edit().putBoolean("app_first", false).commit();
        Robolectric.buildActivity(GameHallActivity.class).setup();
        // Robolectric records the start request instead of launching the screen, so it is read
        // back and checked to be the notice.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthorityActivity.class.getName(), opened.getComponent().getClassName());
        notice = Robolectric.buildActivity(AuthorityActivity.class, opened).setup().get();
    }

    @After
    public void tearDown() {
        // Shuts down the shared SocketService singleton so the next test does not inherit a
        // connection from this one.
        SocketService.getInstance().shutdown(true);
    }

    @Test
    public void withStorageGrantedTheButtonStoresAppFirstAndCloses() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        notice.findViewById(R.id.authority_know).performClick();
        assertTrue(notice.isFinishing());
        assertTrue(LoginSteps.prefs().getBoolean("app_first", false));
    }

    @Test
    public void withoutStorageTheButtonAsksForItAndStays() {
        notice.findViewById(R.id.authority_know).performClick();
        // Nothing was granted in this test, so the press must issue a permission request that
        // includes storage, and the screen must stay open.
        assertTrue(Arrays.asList(shadowOf(notice).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertFalse(notice.isFinishing());
        assertFalse(LoginSteps.prefs().getBoolean("app_first", false));
    }
}
