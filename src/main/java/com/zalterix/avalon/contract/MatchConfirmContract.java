/*
 * Pairs a match confirmation view, which exposes its activity and redraws from a list of
 * SocketGetInfoAllBean.MyBean players, with a presenter that has no methods.
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.view.MatchConfirmActivity;

import java.util.List;

public interface MatchConfirmContract {

    interface MatchConfirmView extends BaseContract.View2 {
        MatchConfirmActivity getActivity();

        void updatePlayers(List<SocketGetInfoAllBean.MyBean> myList);
    }

    interface MatchConfirmPresenter extends BaseContract.Presenter {

    }
}
