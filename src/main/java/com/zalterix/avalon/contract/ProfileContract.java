/*
 * Pairs a host that exposes the generated GamePlayingResultBinding for a result layout with an
 * empty presenter.
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.databinding.GamePlayingResultBinding;

public interface ProfileContract {

    interface PlayingResultHost extends BaseContract.View2 {
        GamePlayingResultBinding getResultBinding();
    }

    interface ProfilePresenter extends BaseContract.Presenter {
    }
}
