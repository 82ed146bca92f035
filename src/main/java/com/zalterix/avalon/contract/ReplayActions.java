package com.zalterix.avalon.contract;

import com.zalterix.avalon.view.GameReplayActivity;

import java.util.List;
import java.util.Map;

public interface ReplayActions {

    /**
     * Events, roles and chat arrive as string-to-Object maps, so receivers cast each value.
     */
    interface GameReplayVoteContract extends BaseContract.View2 {
        void showEvents(List<Map<String, Object>> list);

        GameReplayActivity getActivity();

        String getReplayId();

        void showStepIndex(int step);

        void showRoles(List<Map<String, Object>> list);

        void showChat(List<Map<String, Object>> chat);
    }

    interface GameReplayPresenter extends BaseContract.Presenter {
    }
}
