/*
 * Pairs a view exposing its AvalonTowerTaskActivity with a presenter that has only BaseContract's
 * destory().
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.view.AvalonTowerTaskActivity;

public interface AvalonTowerTaskContract {
    interface View2 extends BaseContract.View2{
        AvalonTowerTaskActivity getActivity();
    }

    interface Presenter extends BaseContract.Presenter{

    }
}
