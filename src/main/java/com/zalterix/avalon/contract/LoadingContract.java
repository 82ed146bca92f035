/*
 * Pairs a splash view, which only exposes its LoadingActivity, with a presenter that adds nothing
 * to the base one.
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.view.LoadingActivity;

public interface LoadingContract {
    interface SplashView extends BaseContract.View2 {
        LoadingActivity getActivity();
    }

    interface SplashContract extends BaseContract.Presenter {
    }
}
