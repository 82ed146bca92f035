package com.zalterix.avalon.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.model.GameConfigBean;
import com.zalterix.avalon.stub.server.GameHttpStub;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J23: RecordActivity lists the player's past games (getRecordList.php) and a row opens that game
 * in the end view (type "1", getRecordDetails.php). Nothing in the app starts RecordActivity; the
 * tests open it as the manifest allows.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordListTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private GameHttpStub.Account me;

    @Before
    public void setUp() throws Exception {
        me = ScreenSteps.login("rec");
        // the game config as the hall stores it (WolfGameHallViewModel), which the rows read
        GameConfigBean config = MegaAvalonApplication.get(app).getAppComponent().getGameConfig("0", me.userNo)
                .toBlocking().first();
        LoginSteps.prefs().edit().putString("gameConfig", new Gson().toJson(config)).commit();
    }

    @After
    public void tearDown() {
        LoginSteps.closeAll();
    }

    private static void play(GameHttpStub.Account player, String gameNo, String index, String camp, String win, String time) {
        Map<String, String> record = new HashMap<>();
        record.put("gameNo", gameNo);
        record.put("gameType", "1");
        record.put("roleNo", index);
        record.put("starttime", time);
        record.put("win", win);
        record.put("escape", "0");
        record.put("index", index);
        record.put("camp", camp);
        record.put("note", "");
        player.records.add(record);
    }

    @Test
    public void aRecordRowOpensThatGameInTheEndView() throws Exception {
        GameHttpStub.Account wolf = TestServers.http().addAccount("w" + System.nanoTime(), "pw", "wolf" + System.nanoTime());
        String gameNo = "g" + System.nanoTime();
        play(me, gameNo, "1", "1", "1", "2017-01-01 20:00:00");
        play(wolf, gameNo, "2", "3", "0", "2017-01-01 20:00:00");
        play(me, "h" + System.nanoTime(), "3", "3", "0", "2017-01-02 21:00:00");

        RecordActivity records = LoginSteps.open(RecordActivity.class, new Intent(app, RecordActivity.class)).get();
        RecyclerView list = records.findViewById(R.id.title_bg);
        LoginSteps.await("two rows", () -> list.getAdapter().getItemCount() == 2);
        String rows = ScreenSteps.shown(list);
        assertTrue(rows, rows.contains("2017-01-01 20:00:00|") && rows.contains("2017-01-02 21:00:00|"));

        list.getChildAt(0).findViewById(R.id.record_details).performClick();
        Intent opened = LoginSteps.awaitStarted(records, EndViewActivity.class);
        assertEquals("1", opened.getStringExtra("type"));
        assertEquals(gameNo, opened.getStringExtra("gameNo"));
        EndViewActivity end = LoginSteps.open(EndViewActivity.class, opened).get();
        RecyclerView winners = end.findViewById(R.id.win_recyclerview);
        LoginSteps.await("the game's players", () -> winners.getAdapter().getItemCount() > 0);
        assertTrue(ScreenSteps.shown(winners).contains(me.nickname + "|"));
        assertTrue(ScreenSteps.shown(end.findViewById(R.id.lose1_recyclerview)).contains(wolf.nickname + "|"));
    }

    @Test
    public void aPlayerWithoutGamesSeesAnEmptyList() throws Exception {
        RecordActivity records = LoginSteps.open(RecordActivity.class, new Intent(app, RecordActivity.class)).get();
        LoginSteps.idle(500); // the reply: sign "1" with no games

        RecyclerView list = records.findViewById(R.id.title_bg);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("", ScreenSteps.shown(list));
        assertNull(ShadowToast.getTextOfLatestToast()); // no network error either
    }
}
