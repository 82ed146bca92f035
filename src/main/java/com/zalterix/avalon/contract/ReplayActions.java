/*
 * Defines a replay view that shows players in two halves and replay chat as lists of object maps,
 * reports vote detail clicks by step and returns the viewer's own player number; the presenter
 * adds nothing.
 */
package com.zalterix.avalon.contract;

import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.zalterix.avalon.view.GameReplayActivity;

import java.util.List;
import java.util.Map;

public interface ReplayActions {

    interface GameReplayVoteContract extends BaseContract.View2 {
        void showFirstHalfPlayers(List<Map<String, Object>> list);

        GameReplayActivity getActivity();

        String getSelfPlayerNo();

        void onVoteDetailClicked(int step);

        void showSecondHalfPlayers(List<Map<String, Object>> list);

        void showReplayInfo(List<Map<String, Object>> chat);

        /**
         * An RxLifecycle provider keyed to activity events, so presenter subscriptions can be
         * bound to the activity's lifecycle and end with it.
         */
        LifecycleProvider<ActivityEvent> getLifecycleProvider();
    }

    interface Presenter extends BaseContract.Presenter {
    }
}
