/*
 * Declares a report view exposing its ReportActivity; it shows ReportBean.ReportArrayBean entries
 * and a separate int count. The presenter adds nothing to destory().
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.model.ReportBean;
import com.zalterix.avalon.view.ReportActivity;

import java.util.List;

public interface ReportContract {
    interface View2 extends BaseContract.View2 {
        ReportActivity getActivity();

        void showReports(List<ReportBean.ReportArrayBean> reportArrayBeanList);

        void showReportCount(int count);
    }

    interface Presenter extends BaseContract.Presenter {

    }
}
