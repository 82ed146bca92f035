/*
 * Declares a rank view exposing its RankActivity; it can set a title, replace or append rows given
 * as string maps, and show a message. The presenter adds nothing.
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.view.RankActivity;

import java.util.List;
import java.util.Map;

public interface RankContract {

    interface View2 extends BaseContract.View2 {
        RankActivity getActivity();

        void showTitle(String title);

        void showRankList(List<Map<String, String>> list);

        void appendRankList(List<Map<String, String>> list);

        void showMessage(String message);
    }

    interface Presenter extends BaseContract.Presenter {
    }
}
