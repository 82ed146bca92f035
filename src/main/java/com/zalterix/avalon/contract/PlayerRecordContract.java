/*
 * Declares a player record view that exposes its PlayerInfoRecordActivity and shows a list of
 * RecordBean.RecordArrayBean entries; the presenter adds nothing to destory().
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.model.RecordBean;
import com.zalterix.avalon.view.PlayerInfoRecordActivity;

import java.util.List;

public interface PlayerRecordContract {
    interface View2 extends BaseContract.View2 {
        PlayerInfoRecordActivity getActivity();

        void showRecords(List<RecordBean.RecordArrayBean> records);
    }

    interface Presenter extends BaseContract.Presenter {
    }
}
