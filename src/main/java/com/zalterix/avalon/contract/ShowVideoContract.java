/*
 * Declares the video list screen's contract. The view exposes its activity, Context,
 * BeautyEffectPresenter and binding, and it plays or selects items by position. It also takes
 * adapter-style change notices for single items and for ranges given as a start position plus a
 * count, as well as ShowVideoAdapter holders to show, bind or recycle. The presenter adds a click
 * handler that takes a View.
 */
package com.zalterix.avalon.contract;

import android.content.Context;
import android.view.View;

import com.zalterix.avalon.adapter.ShowVideoAdapter;
import com.zalterix.avalon.databinding.ActivityShowVideoBinding;
import com.zalterix.avalon.view.ShowVideoActivity;
import com.zalterix.avalon.viewmodel.BeautyEffectPresenter;

public interface ShowVideoContract {

    interface View2 extends BaseContract.View2 {

        ShowVideoActivity getActivity();

        Context getViewContext();

        BeautyEffectPresenter getViewModel();

        ActivityShowVideoBinding getViewModelSource();

        void playVideo(int position);

        void removeItem(int position);

        void notifyDataChanged();

        void insertRange(int positionStart, int count);

        void showItem(int position);

        void changeRange(int positionStart, int count);

        void removeRange(int positionStart, int count);

        void updateRange(int positionStart, int count);

        void insertItem(int position);

        void moveItem(int from, int to);

        void selectItem(int position);

        void showHolder(ShowVideoAdapter.ShowVideoViewHolder holder);

        void bindViewHolder(ShowVideoAdapter.ShowVideoViewHolder holder);

        void recycleHolder(ShowVideoAdapter.ShowVideoViewHolder holder);

        void showMessage(String msg);

        /**
         * Redeclared with the same signature as in BaseContract.View2, so one implementation
         * satisfies both.
         */
        @Override
        Context getContext();
    }

    interface Presenter extends BaseContract.Presenter {
        void onClick(View view);
    }

}
