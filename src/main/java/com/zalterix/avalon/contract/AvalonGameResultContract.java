/*
 * Declares a result screen view that exposes its activity and Context and accepts an int result
 * and a player-info string; the presenter adds nothing to destory().
 */
package com.zalterix.avalon.contract;

import android.content.Context;

import com.zalterix.avalon.view.AvalonGameResultActivity;

public interface AvalonGameResultContract {
    interface View2 extends BaseContract.View2{
        AvalonGameResultActivity getActivity();
        void showResult(int result);
        void showPlayerInfo(String message);
        Context getViewContext();
    }

    interface Presenter extends BaseContract.Presenter{

    }
}
