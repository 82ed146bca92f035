/*
 * Declares a view that shows rows as string maps and a summary made of total and rate strings; the
 * presenter adds nothing.
 */
package com.zalterix.avalon.contract;

import java.util.List;
import java.util.Map;

public interface StatisticsContract {
    interface View2 extends BaseContract.View2 {
        void showStatistics(List<Map<String, String>> list);

        void showSummary(String total, String rate);
    }

    interface Presenter extends BaseContract.Presenter {
    }
}
