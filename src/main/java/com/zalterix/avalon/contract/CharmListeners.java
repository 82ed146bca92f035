/*
 * Declares the contract for a charm detail screen: the view receives charm item lists, record
 * lists and text messages and exposes its activity, while the presenter adds nothing.
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.model.CharmDetailBean;
import com.zalterix.avalon.view.CharmDetailActivity;

import java.util.List;

public interface CharmListeners {

    interface CharmDetailListener extends BaseContract.View2 {
        void showCharmList(List<CharmDetailBean.CharmArrBean> list);

        void showMessage(String message);

        void showRecords(List<CharmDetailBean.RecordArrayBean> list);

        CharmDetailActivity getActivity();
    }

    interface Presenter extends BaseContract.Presenter {
    }
}
