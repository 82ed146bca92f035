/*
 * Declares a short-video view exposing its activity; it can show a list of
 * VideoListBean.MessageBean entries, a single such entry, or an empty state. The presenter adds
 * nothing.
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.model.VideoListBean;
import com.zalterix.avalon.view.SmallVideoActivity;

import java.util.List;

public interface SmallVideoContract {

    interface View2 extends BaseContract.View2 {
        SmallVideoActivity getActivity();

        void showVideos(List<VideoListBean.MessageBean> list);

        void showVideo(VideoListBean.MessageBean bean);

        void showEmpty();
    }

    interface Presenter extends BaseContract.Presenter {
    }

}
