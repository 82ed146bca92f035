package com.zalterix.avalon.contract;

import com.zalterix.avalon.view.EndViewActivity;

import java.util.List;
import java.util.Map;

public interface EndViewContract {

    /**
     * Player and friend groups each arrive as a list of string maps plus one extra string.
     */
    interface EndViewListener extends BaseContract.View2 {
        void showEmptyState();

        void showError(String s);

        EndViewActivity getActivity();

        void showPlayerGroup(List<Map<String, String>> list, String string);

        void showFriendGroup(List<Map<String, String>> list, String string);

        void showTitle(String ranktitle);

        void showSummary(String coin, String gamestar, String richtest, List<Map<String, String>> list);

        void showStatus(int status);

        void showResultList(List<Map<String, String>> listresult, String count);

        void showPlayers(List<Map<String, String>> listenmy);
    }


    /**
     * Declares no methods beyond the base presenter contract.
     */
    interface EndPresenter extends BaseContract.Presenter {

    }
}
