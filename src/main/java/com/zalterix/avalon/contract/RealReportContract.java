/*
 * Pairs a view that takes a report choice as a string and an int with an empty presenter.
 */
package com.zalterix.avalon.contract;

public interface RealReportContract {

    interface RealReportListener extends BaseContract.View2 {
        void selectReport(String s, int s1);
    }


    interface ResultPresenter extends BaseContract.Presenter {
    }



}
