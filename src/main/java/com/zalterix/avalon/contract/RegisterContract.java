/*
 * Pairs a view exposing its RegisterActivity with a presenter that declares only BaseContract's
 * destory().
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.view.RegisterActivity;

public interface RegisterContract {
    interface View2 extends BaseContract.View2 {
        RegisterActivity getActivity();
    }

    interface Presenter extends BaseContract.Presenter {
    }
}
