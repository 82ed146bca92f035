/*
 * Pairs a view exposing its WebActivity with a presenter that declares only destory().
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.view.WebActivity;

public interface WebContract {

    interface View2 extends BaseContract.View2 {
        WebActivity getActivity();
    }

    interface Presenter extends BaseContract.Presenter {
    }
}
