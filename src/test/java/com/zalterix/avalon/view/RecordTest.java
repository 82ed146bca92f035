package com.zalterix.avalon.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zalterix.avalon.databinding.ActivityPlayerInfoRecentGameBinding;
import com.zalterix.avalon.databinding.ActivityPlayerInfoRecordBinding;
import com.zalterix.avalon.stub.server.GameHttpStub;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J23: the player's records as the profile's record button opens them (PlayerInfoRecordActivity,
 * getRecordList.php) and, from its check button, the wins per role (PlayerInfoRecentGameActivity,
 * getUserRoles.php).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RecordTest {

    private static void play(GameHttpStub.Account player, String role, String win, String time) {
        Map<String, String> record = new HashMap<>();
        record.put("gameNo", "g" + System.nanoTime());
        record.put("gameType", "1");
        record.put("roleNo", role);
        record.put("starttime", time);
        record.put("win", win);
        record.put("escape", "0");
        player.records.add(record);
    }

    @Test
    public void recordsShowTheGamesAndCheckingShowsTheWinsPerRole() throws Exception {
        GameHttpStub.Account me = ScreenSteps.player("record");
        play(me, "1", "1", "2017-03-01 20:00:00");
        play(me, "1", "0", "2017-03-02 20:00:00");
        play(me, "4", "1", "2017-03-03 20:00:00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerInfoRecordActivity.class);
        intent.putExtra("userNo", me.userNo);
        intent.putExtra("userWin", "2");
        intent.putExtra("userPer", "66%");
        intent.putExtra("userLose", "1");
        PlayerInfoRecordActivity records = Robolectric.buildActivity(PlayerInfoRecordActivity.class, intent).setup().get();
        ActivityPlayerInfoRecordBinding binding = ScreenSteps.binding(records);
        assertEquals("2胜 胜率 66% 1负", binding.winCount.getText() + " " + binding.winRate.getText() + " " + binding.looseCount.getText());
        LoginSteps.await("the games", () -> LoginSteps.texts(binding.gameList).matches("\\|2017-03-01\\|.*\\|2017-03-02\\|.*\\|2017-03-03\\|.*"));

        binding.checkDetail.performClick();
        Intent recent = LoginSteps.awaitStarted(records, PlayerInfoRecentGameActivity.class);
        assertEquals(me.userNo, recent.getStringExtra("userNo"));
        PlayerInfoRecentGameActivity roles = Robolectric.buildActivity(PlayerInfoRecentGameActivity.class, recent).setup().get();
        ActivityPlayerInfoRecentGameBinding rolesBinding = ScreenSteps.binding(roles);

        LoginSteps.await("wins per role", () -> LoginSteps.texts(rolesBinding.gameList).equals("1胜|胜率 50%|1负|1胜|胜率 100%|0负|"));
    }
}
