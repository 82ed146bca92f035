package com.zalterix.avalon.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.avalon.databinding.ActivityRankBinding;
import com.zalterix.avalon.network.ComponentFactory;
import com.zalterix.avalon.stub.server.GameHttpStub;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J22: the rank screen as the hall's rank button opens it (a plain intent): the score list
 * (getRankData.php), a player's details (getRankDetails.php) and the role lists of the week
 * (getRankProData.php).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the layout stacks the role strip, the title and the list: room for a row
public class RankTest {

    private GameHttpStub.Account me;
    private RankActivity rank;
    private ActivityRankBinding binding;

    private static int players;

    @Before
    public void setUp() throws Exception {
        me = ScreenSteps.player("rank");
        // above every earlier test's player, even one made in the same second: the first row
        me.win = (int) (System.currentTimeMillis() / 1000) + 10 * ++players;
    }

    private void openRank() throws Exception {
        rank = Robolectric.buildActivity(RankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RankActivity.class)).setup().get();
        binding = ScreenSteps.binding(rank);
        LoginSteps.await("score list", () -> LoginSteps.texts(binding.rankRecyclerView).contains(me.nickname + "|"));
    }

    @Test
    public void scoreListRanksByWinsAndATapOpensThePlayersProfile() throws Exception {
        GameHttpStub.Account second = ScreenSteps.other("second");
        second.win = me.win - 1;
        openRank();
        // the first row, then the second (scrolled into view if the screen is short)
        assertTrue(LoginSteps.texts(binding.rankRecyclerView).startsWith(me.nickname + "|Lv.1|" + me.win + "|"));
        binding.rankRecyclerView.scrollToPosition(1);
        LoginSteps.await("second row", () -> LoginSteps.texts(binding.rankRecyclerView)
                .contains(second.nickname + "|Lv.1|" + second.win + "|"));
        LoginSteps.clickText(binding.rankRecyclerView, second.nickname);
        Intent profile = LoginSteps.awaitStarted(rank, PlayerInfoActivity.class);
        assertEquals("2", profile.getStringExtra("type"));
        assertEquals(second.userNo, profile.getStringExtra("userNo"));
        assertEquals("0", profile.getStringExtra("friendindex")); // not friends
    }

    @Test
    public void aRoleListShowsThisWeeksWinsWithTheRole() throws Exception {
        Map<String, String> record = new HashMap<>();
        record.put("gameNo", "r" + System.nanoTime());
        record.put("gameType", "1");
        record.put("roleNo", "1"); // Merlin
        record.put("starttime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        record.put("win", "1");
        record.put("escape", "0");
        me.records.add(record);
        openRank();

        roleTab(2).performClick(); // Merlin
        LoginSteps.await("the Merlin list", () -> LoginSteps.texts(binding.rankRecyclerView).startsWith(me.nickname + "|Lv.1|1胜|"));
        assertEquals("本周梅林胜场数排名", binding.rankTableTitle.getText().toString());
    }

    @Test
    public void aRoleWithoutWinsThisWeekSaysThereIsNoData() throws Exception {
        openRank();
        roleTab(7).performClick(); // the assassin
        LoginSteps.await("no-data toast", () -> "暂无数据".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("本周刺客胜场数排名", binding.rankTableTitle.getText().toString());
        assertEquals(View.VISIBLE, binding.rankNoInfo.getVisibility());
    }

    @Test
    public void theRoleStripHoldsNineRolesBeforeAndAfterATap() throws Exception {
        openRank();
        roleTab(8).performClick(); // the minion, the ninth role
        assertEquals("本周爪牙胜场数排名", binding.rankTableTitle.getText().toString());
        assertEquals(9, binding.roleRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theCharmTabHidesTheNoDataPictureOfTheRoleBefore() throws Exception {
        openRank();
        roleTab(7).performClick(); // the assassin, without wins this week
        LoginSteps.await("no-data picture", () -> binding.rankNoInfo.getVisibility() == View.VISIBLE);
        binding.secondTabBtn.performClick();
        assertEquals("玩家魅力值排名", binding.rankTableTitle.getText().toString());
        assertEquals(View.INVISIBLE, binding.rankNoInfo.getVisibility());
    }

    @Test
    public void withTheServerUnreachableTheRankSaysSoAndItsRoleTabStillOpens() throws Exception {
        System.setProperty(ComponentFactory.SERVER_SETTING, "http://127.0.0.1:1/");
        rank = Robolectric.buildActivity(RankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RankActivity.class)).setup().get();
        binding = ScreenSteps.binding(rank);
        LoginSteps.await("failure toast", () -> "加载失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        binding.thirdTabBtn.performClick();
        assertEquals(View.VISIBLE, binding.roleRecyclerView.getVisibility());
        assertEquals("暂无数据", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void closingTheRankBeforeItsPicturesArriveKeepsTheAppRunning() throws Exception {
        ScreenSteps.freshGlide();
        Robolectric.buildActivity(RankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RankActivity.class)).create().destroy();
        LoginSteps.idle(2000);
    }

    /** The third tab shows the role strip; returns the strip's entry at position. */
    private View roleTab(int position) throws Exception {
        binding.thirdTabBtn.performClick();
        RecyclerView roles = binding.roleRecyclerView;
        LoginSteps.await("role strip", () -> roles.getVisibility() == View.VISIBLE && roles.getAdapter().getItemCount() > position);
        roles.scrollToPosition(position);
        LoginSteps.await("role " + position, () -> roles.findViewHolderForAdapterPosition(position) != null);
        return roles.findViewHolderForAdapterPosition(position).itemView; // its roleRoot
    }
}
