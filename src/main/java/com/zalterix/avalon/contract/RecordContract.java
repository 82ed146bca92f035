/*
 * Declares a record view exposing its RecordActivity and showing a list of
 * RecordBean.RecordArrayBean entries; the presenter declares nothing beyond destory().
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.model.RecordBean;
import com.zalterix.avalon.view.RecordActivity;

import java.util.List;

public interface RecordContract {
    interface View2 extends BaseContract.View2 {
        void showRecords(List<RecordBean.RecordArrayBean> recordBeanList);

        RecordActivity getActivity();
    }

    interface Presenter extends BaseContract.Presenter {
    }
}
