/*
 * Pairs a recent-games view, which exposes its activity and context and shows a list of WinarrBean
 * entries, with an empty presenter.
 */
package com.zalterix.avalon.contract;

import android.content.Context;

import com.zalterix.avalon.model.ItemPlayerInfoRecentGameBean;
import com.zalterix.avalon.view.PlayerInfoRecentGameActivity;

import java.util.List;

public interface RecentGameListeners {

    interface PlayerInfoRecentGameView extends BaseContract.View2 {
        PlayerInfoRecentGameActivity getActivity();

        void showRecentGames(List<ItemPlayerInfoRecentGameBean.WinarrBean> winarr);

        @Override
        Context getContext();
    }

    interface RecentGameContract extends BaseContract.Presenter {
    }
}
