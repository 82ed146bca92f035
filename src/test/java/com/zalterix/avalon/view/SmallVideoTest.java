/*
 * Robolectric tests for the small-video list that the game hall's button opens, and for the detail
 * page that tapping a row opens. setUp logs in an uploader, adds a speaker account and one share
 * on the HTTP server from TestServers. The returned share map supplies the title and play count
 * that the assertions look for. openList drives the hall button, checks the started intent and
 * builds SmallVideoActivity into the `list` field, which later steps read. tapVideo builds on
 * openList: it finds this test's row, clicks it and returns the detail intent, which the last two
 * tests use to build SmallVideoDetailActivity themselves.
 */
package com.zalterix.avalon.view;

import static com.zalterix.avalon.view.ScreenSteps.await;
import static com.zalterix.avalon.view.ScreenSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.network.ComponentFactory;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.stub.server.GameHttpStub;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * J30: the small-video list, opened by the werewolf hall's small-video button, and one video's
 * page, opened by tapping its row (VideoListPresenter.openVideoDetail).
 */
@RunWith(RobolectricTestRunner.class)
public class SmallVideoTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private GameHttpStub.Account uploader;
    private GameHttpStub.Account speaker;
    /**
     * Map returned by addShare; tests read its "title" and, after the detail page opens, expect
     * its "playtimes" entry to read "1".
     */
    private Map<String, String> share;
    /**
     * Set only by openList, so it is null until a test opens the list; tapVideo and the
     * refused-list tests read views and the started intent from it.
     */
    private SmallVideoActivity list;

    @Before
    public void setUp() throws Exception {
        uploader = ScreenSteps.login("uploader");
        // The nanoTime suffix keeps account names and nicknames unique, because the server object
        // keeps data between tests and a repeated name could match an older row.
        speaker = TestServers.http().addAccount("speaker" + System.nanoTime(), "pw", "speaker" + System.nanoTime());
        share = TestServers.http().addShare(uploader, speaker, "clip" + System.nanoTime(), "1");
    }

    @After
    public void tearDown() throws Exception {
        SocketService.getInstance().shutdown(true);
        TestServers.http();
    }

    private RecyclerView openList() {
        // Robolectric does not follow startActivity, so each screen is built by hand from the
        // intent the previous one recorded.
        GameHallActivity hall = Robolectric.buildActivity(GameHallActivity.class).setup().get();
        hall.getBinding().smallVideoBtn.performClick();
        // Pops the intent the hall button started from the application's shadow; if the button
        // started nothing this is null and the next line throws.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SmallVideoActivity.class.getName(), opened.getComponent().getClassName());
        list = Robolectric.buildActivity(SmallVideoActivity.class, opened).setup().get();
        return (RecyclerView) list.findViewById(R.id.small_video_refresh_recycler);
    }

    /** The rows at the list's end, where this test's video is (the stand-in keeps earlier tests' videos). */
    private static String newestRows(RecyclerView rows) {
        // Skips the scroll when there is no adapter or no item, since position itemCount - 1 would
        // then be -1.
        if (rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0) {
            // Scrolls to the last item so its row is laid out among the RecyclerView's children,
            // where shown and tapVideo's child loop can see it.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        }
        return shown(rows);
    }

    /** Opens the list and taps the row of this test's video; returns what that opens. */
    private Intent tapVideo() throws Exception {
        final RecyclerView rows = openList();
        // Polls until the title shows among the newest rows; this also leaves the list scrolled to
        // the end, so the loop below finds the row among the attached children.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return newestRows(rows).contains(share.get("title"));
            }
        });
        // Only attached children are checked, and every row whose title matches is clicked; the
        // unique title means at most one is expected.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (share.get("title").equals(((TextView) row.findViewById(R.id.item_small_video_title)).getText().toString())) {
                row.findViewById(R.id.item_small_video_bg).performClick();
            }
        }
        // If no row matched, nothing was started, this intent is null and the class-name check
        // throws.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(SmallVideoDetailActivity.class.getName(), opened.getComponent().getClassName());
        return opened;
    }

    @Test
    public void hallButtonListsTheSharedVideosWithUploaderAndSpeaker() throws Exception {
        final RecyclerView rows = openList();
        await(new Callable<Boolean>() {
            public Boolean call() {
                String text = newestRows(rows);
                // Each name must be followed by '|', so a text that only begins with the name does
                // not count.
                return text.contains(share.get("title") + "|") && text.contains(uploader.nickname + "|")
                        && text.contains(speaker.nickname + "|");
            }
        });
    }

    @Test
    public void aRefusedListShowsTheNoVideoLayout() throws Exception {
        // An unknown userNo makes the server refuse the list request, which should hide the list
        // and show the empty layout.
        LoginSteps.prefs().edit().putString("userNo", "none-such").commit();
        openList();
        final View rows = list.findViewById(R.id.small_video_recycler_layout);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return rows.getVisibility() == View.GONE;
            }
        });
        // The empty layout is checked once the list layout has gone, so both sides of the swap are
        // covered.
        assertEquals(View.VISIBLE, list.findViewById(R.id.small_video_no_recycler_layout).getVisibility());
    }

    @Test
    public void aPullOnARefusedListReloadsItAndStopsTheSpinner() throws Exception {
        LoginSteps.prefs().edit().putString("userNo", "none-such").commit();
        openList();
        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.findViewById(R.id.small_video_refresh_layout);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return list.findViewById(R.id.small_video_no_recycler_layout).getVisibility() == View.VISIBLE;
            }
        });
        // The spinner is turned on by hand and the refresh listener read from the layout's
        // "mListener" field is called directly, standing in for a pull gesture.
        refresh.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        // Passes only if the reload after a refused request turns the spinner back off.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !refresh.isRefreshing();
            }
        });
    }

    @Test
    public void withNoPublicVideosTheMySharesTabShowsThePrivateOnes() throws Exception {
        // Empties the server's "shares" list through reflection, so the share added next is the
        // only one.
        ReflectionHelpers.<java.util.List<?>>getField(TestServers.http(), "shares").clear();
        final Map<String, String> kept = TestServers.http().addShare(uploader, speaker, "kept" + System.nanoTime(), "2");
        final RecyclerView rows = openList();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return list.findViewById(R.id.small_video_no_recycler_layout).getVisibility() == View.VISIBLE;
            }
        });
        // With no public video the empty layout shows; switching to the my-shares tab must still
        // list the kept share.
        list.findViewById(R.id.small_video_title_my_share_img).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return newestRows(rows).contains(kept.get("title"));
            }
        });
    }

    @Test
    public void tappedVideoOpensItsPageWhichShowsItAndCountsThePlay() throws Exception {
        // Builds the detail page from the intent that tapVideo returned, as the list would have
        // started it.
        SmallVideoDetailActivity detail = Robolectric.buildActivity(SmallVideoDetailActivity.class, tapVideo()).setup().get();
        String text = shown(detail.getWindow().getDecorView());
        assertTrue(text, text.contains(uploader.nickname + "|") && text.contains(speaker.nickname + "|"));
        await(new Callable<Boolean>() {
            public Boolean call() {
                // Polls the share map until the detail page's play has been counted once.
                return "1".equals(share.get("playtimes"));
            }
        });
    }

    @Test
    public void videoPageWithTheServerUnreachableShowsTheNetworkToast() throws Exception {
        Intent opened = tapVideo();
        // Set after tapVideo so the list still loads from the working server; only the detail page
        // then talks to a closed local port and must show the network toast.
        System.setProperty(ComponentFactory.SERVER_SETTING, "http://127.0.0.1:1/");
        Robolectric.buildActivity(SmallVideoDetailActivity.class, opened).setup();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return app.getString(R.string.net_content).equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
