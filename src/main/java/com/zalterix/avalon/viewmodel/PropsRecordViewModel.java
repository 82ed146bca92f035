/*
 * Exposes a prop record's number, quantity, name and time for data binding by looking each up in a
 * string map on demand. setValues swaps the map and calls notifyChange. The public String fields
 * are separate from these getters, which read only the map.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

import com.zalterix.avalon.contract.ListContract;

import java.util.Map;

public class PropsRecordViewModel extends BaseObservable implements ListContract.Presenter {
    /**
     * Getters read this map directly, so it must be set through the two-argument constructor or
     * setValues before binding.
     */
    private Map<String, String> values;
    private Context context;
    public String propsNo;
    public String propsNum;
    public String propsName;
    public String propsTime;

    public String getPropsNo() {
        return values.get("propsNo");
    }

    public String getPropsNum() {
        return values.get("propsNum");
    }

    public String getPropsName() {
        return values.get("propsName");
    }

    public String getPropsTime() {
        return values.get("propsTime");
    }

    public PropsRecordViewModel() {
    }

    public PropsRecordViewModel(Map<String, String> values, Context context) {
        this.values = values;
        this.context = context;
    }

    public void setValues(Map<String, String> values) {
        this.values = values;
        notifyChange();
    }

    @Override
    public void destory() {

    }
}
