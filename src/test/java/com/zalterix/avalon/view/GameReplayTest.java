/*
 * Seeds two players' records of one game in GameHttpStub, opens EndViewActivity with type "1" for
 * that gameNo, and waits until the winners list fills, which shows the record details have
 * arrived. The replay button then either starts GameReplayActivity or, for an empty note, shows a
 * toast and starts nothing. The started intent is taken from the end view's shadow and built into
 * the replay screen, whose phase headings and seat lists are then checked. Each test passes its
 * own note string, which becomes the game's note on both records.
 */
package com.zalterix.avalon.view;

import static com.zalterix.avalon.view.ScreenSteps.await;
import static com.zalterix.avalon.view.ScreenSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.stub.server.GameHttpStub;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J18: a past game's replay, opened by the end-of-game view's replay button; the view shows a
 * stored game (type "1", getRecordDetails.php), as the record list opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameReplayTest {

    /**
     * Adds one record for player to the stub account; index fills both roleNo and index, and
     * escape and the start time are fixed.
     */
    private static void play(GameHttpStub.Account player, String gameNo, String index, String camp, String win, String note) {
        Map<String, String> record = new HashMap<>();
        record.put("gameNo", gameNo);
        record.put("gameType", "1");
        record.put("roleNo", index);
        record.put("starttime", "2017-01-01 20:00:00");
        record.put("win", win);
        record.put("escape", "0");
        record.put("index", index);
        record.put("camp", camp);
        record.put("note", note);
        player.records.add(record);
    }

    /** A game of the logged-in player and one other with this note, shown in the end view. */
    private EndViewActivity endViewOf(String note) throws Exception {
        GameHttpStub.Account me = ScreenSteps.login("replay");
        // nanoTime makes the login and the nickname unique on each call, so repeated runs do not
        // hit an existing account.
        GameHttpStub.Account wolf = TestServers.http().addAccount("wolf" + System.nanoTime(), "pw", "wolf" + System.nanoTime());
        // A fresh gameNo keeps this game's records apart from those of other tests.
        String gameNo = "g" + System.nanoTime();
        play(me, gameNo, "1", "1", "1", note);
        play(wolf, gameNo, "2", "3", "0", note);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EndViewActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("gameNo", gameNo);
        final EndViewActivity end = Robolectric.buildActivity(EndViewActivity.class, intent).setup().get();
        final RecyclerView winners = (RecyclerView) end.findViewById(R.id.win_recyclerview);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return winners.getAdapter().getItemCount() > 0;
            }
        });
        return end;
    }

    @Test
    public void replayButtonOpensTheReplayWithTheGamesSeatsAndPhases() throws Exception {
        // The note holds a night-one step and a day-one step.
        EndViewActivity end = endViewOf("[N1>1:[2]#[D1>97:[2]");
        end.findViewById(R.id.end_review_btn).performClick();
        // Robolectric records the start instead of launching it, so the intent is read back from
        // the end view's shadow.
        Intent opened = shadowOf(end).getNextStartedActivity();
        assertEquals(GameReplayActivity.class.getName(), opened.getComponent().getClassName());

        GameReplayActivity replay = Robolectric.buildActivity(GameReplayActivity.class, opened).setup().get();
        String phases = shown(replay.findViewById(R.id.game_replay_content_recycle));
        // The night and day headings of day one must both appear in the replay's content list.
        assertTrue(phases, phases.contains("第一天-夜晚|") && phases.contains("第一天-白天|"));
        RecyclerView left = (RecyclerView) replay.findViewById(R.id.game_replay_left_player_recycle);
        RecyclerView right = (RecyclerView) replay.findViewById(R.id.game_replay_right_player_recycle);
        // Both players of the game are placed, split between the left and right seat lists.
        assertEquals(2, left.getAdapter().getItemCount() + right.getAdapter().getItemCount());
    }

    @Test
    public void aStepWithoutDetailsStillShowsTheReplay() throws Exception {
        // The night step has nothing after its colon.
        EndViewActivity end = endViewOf("[N1>9:#[D1>97:[2]"); // the thief chose no card
        end.findViewById(R.id.end_review_btn).performClick();
        GameReplayActivity replay = Robolectric.buildActivity(GameReplayActivity.class, shadowOf(end).getNextStartedActivity()).setup().get();
        String phases = shown(replay.findViewById(R.id.game_replay_content_recycle));
        assertTrue(phases, phases.contains("第一天-夜晚|") && phases.contains("第一天-白天|"));
    }

    @Test
    public void aGameWithoutANoteHasNoReplay() throws Exception {
        // An empty note leaves the replay without data: nothing is started and an error toast is
        // shown.
        EndViewActivity end = endViewOf("");
        end.findViewById(R.id.end_review_btn).performClick();
        assertNull(shadowOf(end).getNextStartedActivity());
        assertEquals("复盘数据异常", ShadowToast.getTextOfLatestToast());
    }
}
