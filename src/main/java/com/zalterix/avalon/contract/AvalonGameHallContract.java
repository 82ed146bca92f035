/*
 * Declares the game hall screen's contract: the view supplies its data-binding object, its
 * activity, its root View and two Contexts, and the presenter declares start and stop, a search
 * UI, a room count, and push messages to show or to act on after a click.
 */
package com.zalterix.avalon.contract;

import android.content.Context;
import android.view.View;

import com.zalterix.avalon.databinding.AvalonGameHallBinding;
import com.zalterix.avalon.view.AvalonGameHallActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;

public interface AvalonGameHallContract  extends BaseContract{
    interface View2 extends BaseContract.View2{
        AvalonGameHallBinding getModel();
        AvalonGameHallActivity getActivity();
        Context getViewContext();
        View getRootView();
        @Override
        Context getContext();
    }

    interface Presenter extends BaseContract.Presenter{
        void start();
        void stop();
        void showSearchUi();
        void showRoomCount(int dataCount);
        void showPushMessage(MiPushMessage message);
        void handlePushClick(MiPushMessage message);
    }
}
