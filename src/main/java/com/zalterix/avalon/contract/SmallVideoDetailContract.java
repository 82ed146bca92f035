/*
 * Declares a detail view exposing its activity, with calls to show a message, show or hide
 * loading, and refresh; the presenter declares only destory().
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.view.SmallVideoDetailActivity;

public interface SmallVideoDetailContract {

    interface View2 extends BaseContract.View2 {

        SmallVideoDetailActivity getActivity();

        void showMessage(String msg);

        void showLoading();

        void hideLoading();

        void refreshDetail();
    }

    interface Presenter extends BaseContract.Presenter {
    }

}
