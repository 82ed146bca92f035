/*
 * Opens AvalonGameHallActivity for a logged-in account with the hall music off and keeps its
 * controller in hall, so tearDown can pause, stop and destroy it before shutting down
 * SocketService. The first-start test flips the app_first preference: false makes the hall start
 * AuthorityActivity, true keeps it from being started. openPage taps a hall button, waits for the
 * WebActivity intent, builds that activity and returns its data binding. The web tests check the
 * loaded URL, JavaScript setting, title bar, close button and link handling.
 */
package com.zalterix.avalon.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.databinding.ActivityWebBinding;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.stub.server.GameHttpStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * What the Avalon hall opens on top of itself: the authority notice on first start (J36) and the
 * web pages (J33) from the notice, guide and activities buttons, at the server the setting names.
 */
@RunWith(RobolectricTestRunner.class)
public class HallPagesTest {

    private GameHttpStub.Account me;
    private ActivityController<AvalonGameHallActivity> hall;

    @Before
    public void setUp() throws Exception {
        me = ScreenSteps.login("pages");
        LoginSteps.prefs().edit().putString("musicBgSwitch", "off").commit(); // a quiet hall
        // The returned socket is not kept; the call makes sure the socket server exists before the
        // hall opens.
        TestServers.socket();
    }

    @After
    public void tearDown() {
        // Every test opens a hall through openHall, so hall is set by the time this runs.
        hall.pause().stop().destroy();
        SocketService.getInstance().shutdown(true);
    }

    private AvalonGameHallActivity openHall() {
        hall = Robolectric.buildActivity(AvalonGameHallActivity.class).setup();
        return hall.get();
    }

    /** Taps a hall button and builds the web page it starts. */
    private ActivityWebBinding openPage(View button) {
        button.performClick();
        Intent page = LoginSteps.awaitStarted(hall.get(), WebActivity.class);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        // The binding is looked up on the first child of the content view, which is the root the
        // activity inflated.
        return DataBindingUtil.getBinding(((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void firstStartOpensTheAuthorityNoticeOnce() {
        LoginSteps.prefs().edit().putBoolean("app_first", false).commit();
        AvalonGameHallActivity first = openHall();
        assertEquals(AuthorityActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // The first hall is destroyed before the second opens, so only one hall is live at a time.
        hall.pause().stop().destroy();

        LoginSteps.prefs().edit().putBoolean("app_first", true).commit();
        AvalonGameHallActivity again = openHall();
        // Drains every intent the second hall started and fails if any of them targets
        // AuthorityActivity.
        for (Intent next; (next = shadowOf(again).getNextStartedActivity()) != null; ) {
            assertFalse(AuthorityActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void noticeButtonLoadsTheNoticePageFromTheServerWithTheLogin() throws Exception {
        ActivityWebBinding page = openPage(openHall().getModel().noticeImage);
        // The URL is the server URL, the page path, the account's userNo and the cookie value c.
        assertEquals(TestServers.http().url() + "Avalon/notice/avalonnotice.html?userNo=" + me.userNo + "&cookie=c",
                shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(page.webView.getSettings().getJavaScriptEnabled());
        // The notice page has no title bar, while the activities page at 440 shows one.
        assertEquals(View.GONE, page.titleLayout.getVisibility());
    }

    @Test
    public void activitiesButtonLoadsTheActivityHallWithItsTitleAndCloseButton() throws Exception {
        ActivityWebBinding page = openPage(openHall().getModel().activitiesButton);
        assertEquals(TestServers.http().url() + "avalon/ActivityHall/index.html", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.titleLayout.getVisibility());
        page.closeActivityHallButton.performClick();
        // The close button finishes the WebActivity, found through the context of the binding's
        // root view.
        assertTrue(((WebActivity) page.getRoot().getContext()).isFinishing());
    }

    @Test
    public void guideButtonLoadsTheTutorialAndLinksToZeroAddressesAreBlocked() throws Exception {
        ActivityWebBinding page = openPage(openHall().getModel().guideButton);
        WebView web = page.webView;
        assertEquals(TestServers.http().url() + "Avalon/introduction/avalontutorials.html?userNo=" + me.userNo + "&cookie=c",
                shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://0.0.0.0/x.html"));
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://app.example/a.html"));
    }
}
