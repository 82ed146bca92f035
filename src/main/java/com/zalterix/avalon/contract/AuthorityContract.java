/*
 * Pairs a view exposing its AuthorityActivity with a presenter that declares nothing beyond
 * BaseContract's destory().
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.view.AuthorityActivity;

public interface AuthorityContract {
    interface View2 extends BaseContract.View2 {
        AuthorityActivity getActivity();
    }

    interface Presenter extends BaseContract.Presenter {
    }
}
