/*
 * Defines an end-of-game screen contract: the view fills three grids of string maps, each with a
 * companion string, shows a note and a report built from three strings and a list, and updates an
 * int status; the presenter is empty.
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.view.EndViewActivity;

import java.util.List;
import java.util.Map;

public interface EndViewContract {

    interface EndViewListener extends BaseContract.View2 {
        void reportEndAndExit();

        void requestUserInfo(String s);

        EndViewActivity getActivity();

        void showFirstGrid(List<Map<String, String>> list, String string);

        void showSecondGrid(List<Map<String, String>> list, String string);

        void showNote(String ranktitle);

        void openReport(String coin, String gamestar, String richtest, List<Map<String, String>> list);

        void updateStatus(int status);

        void showThirdGrid(List<Map<String, String>> listresult, String count);

        void onTeamLoaded(List<Map<String, String>> listenmy);
    }


    interface EndPresenter extends BaseContract.Presenter {

    }
}
