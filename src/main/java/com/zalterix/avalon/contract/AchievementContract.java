/*
 * Pairs a view that hands out its AchievementActivity with a presenter that declares nothing
 * beyond BaseContract's destory().
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.view.AchievementActivity;

public interface AchievementContract {
    interface View2 extends BaseContract.View2 {
        AchievementActivity getActivity();
    }

    interface Presenter extends BaseContract.Presenter {
    }
}
