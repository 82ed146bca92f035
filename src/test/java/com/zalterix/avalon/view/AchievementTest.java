/*
 * Drives AchievementActivity under Robolectric for another player's profile. setUp signs in a
 * viewer and adds a fresh account on the HTTP server with two achievements, one whose state is a
 * date and one whose state is "0". One test waits until the progress text and the list rows
 * reflect both entries; the other points the API at a server that cannot be reached and waits for
 * the network toast.
 */
package com.zalterix.avalon.view;

import static com.zalterix.avalon.view.ScreenSteps.await;
import static com.zalterix.avalon.view.ScreenSteps.shown;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.network.ComponentFactory;
import com.zalterix.avalon.stub.server.GameHttpStub;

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
import org.robolectric.shadows.ShadowToast;

/**
 * J26: a player's achievements. Its only opener, PlayerInfoController.openAchievement, is private
 * and never called, so the screen is opened with the intent that method builds (extra userNo).
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private GameHttpStub.Account player;

    @Before
    public void setUp() throws Exception {
        ScreenSteps.login("viewer");
        // System.nanoTime makes the login name and nickname unique, so accounts left on the shared
        // server by other tests never clash with this one.
        player = TestServers.http().addAccount("achiever" + System.nanoTime(), "pw", "achiever" + System.nanoTime());
        player.achievements.add(achievement("1", "首胜", "2017-01-01"));
        player.achievements.add(achievement("2", "十连胜", "0"));
    }

    @After
    public void tearDown() throws Exception {
        TestServers.http();
    }

    /**
     * Builds one achievement record with the field names the server sends; the remark repeats the
     * name and the image URL is left empty.
     */
    private static Map<String, String> achievement(String id, String name, String state) {
        Map<String, String> achievement = new HashMap<>();
        achievement.put("achievement_id", id);
        achievement.put("achievement_name", name);
        achievement.put("achievement_imageurl", "");
        achievement.put("achievement_remark", name);
        achievement.put("achievement_state", state);
        return achievement;
    }

    private AchievementActivity open() {
        Intent intent = new Intent(app, AchievementActivity.class);
        // The screen reads the player from the "userNo" extra, so the intent carries the number of
        // the account made in setUp.
        intent.putExtra("userNo", player.userNo);
        return Robolectric.buildActivity(AchievementActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePlayersAchievementsAndHowManyAreDone() throws Exception {
        AchievementActivity screen = open();
        final TextView progress = (TextView) screen.findViewById(R.id.dialog_achievement_tvProgress);
        final View rows = screen.findViewById(R.id.dialog_achievement_recyclerView);
        // The list loads asynchronously, so await retries the check until it holds; "1/2" counts
        // the one entry whose state is a date out of two, and the entry with state "0" shows the
        // other label.
        await(new Callable<Boolean>() {
            public Boolean call() {
                String text = shown(rows);
                return "1/2".equals(progress.getText().toString()) && text.contains("首胜|2017-01-01获得|")
                        && text.contains("十连胜|未完成|");
            }
        });
    }

    @Test
    public void withTheServerUnreachableItShowsTheNetworkToast() throws Exception {
        // Redirects the API so the achievement request fails and the screen has to fall back to
        // its network toast.
        System.setProperty(ComponentFactory.SERVER_SETTING, "http://127.0.0.1:1/");
        open();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return app.getString(R.string.net_content).equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
