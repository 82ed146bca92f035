/*
 * Defines the game hall contract: the view exposes its binding, root view, activity and two
 * context getters, and the presenter runs the loading animation, room search and join, and takes
 * Xiaomi push messages.
 */
package com.zalterix.avalon.contract;

import android.content.Context;
import android.view.View;

import com.zalterix.avalon.databinding.GameHallBinding;
import com.zalterix.avalon.view.GameHallActivity;

public interface GameHallContract {

    interface ActivityListener extends BaseContract.View2 {
        GameHallBinding getBinding();
        Context getContext2();

        GameHallActivity getActivity();

        View getRootView();

        @Override
        Context getContext();
    }

    interface GameHallCallback extends BaseContract.Presenter {
        void startLoadingAnimation();

        void sendRoleMissionState(int position);

        /**
         * Takes the same message type as forwardPush.
         */
        void handlePushMessage(com.xiaomi.mipush.sdk.MiPushMessage message);

        void joinSearchedRoom();

        void showSearching();

        void forwardPush(com.xiaomi.mipush.sdk.MiPushMessage message);
    }
}
