/*
 * Exposes a string-keyed map to data binding, and getReportContent reads its "reportcontent" key.
 * setItemMap replaces the map and calls notifyChange so bound views refresh. With the no-argument
 * constructor the map is null until setItemMap runs, so the getter throws before then.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

import com.zalterix.avalon.contract.RealReportContract;

import java.util.Map;

public class ReportContentViewModel extends BaseObservable implements RealReportContract.ResultPresenter {

    private Map<String, String> itemMap;
    private Context context;

    public String contentText;

    public String getReportContent() {
        return itemMap.get("reportcontent");
    }

    public ReportContentViewModel() {
    }

    public ReportContentViewModel(Map<String, String> itemMap, Context context) {
        this.itemMap = itemMap;
        this.context = context;
    }

    public void setItemMap(Map<String, String> map) {
        this.itemMap = map;
        notifyChange();
    }

    @Override
    public void destory() {

    }
}
