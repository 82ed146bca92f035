/*
 * Supplies a class name to data binding by looking up "className" in a string map on each get.
 * setValues replaces the map and calls notifyChange, so bound views refresh.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

import java.util.HashMap;
import java.util.Map;

public class ClassNameViewModel extends BaseObservable {
    private Context context;
    /**
     * The empty HashMap is replaced by whatever map the constructor receives.
     */
    private Map<String,String> values = new HashMap<>();
    private String className;

    public ClassNameViewModel(Context context,Map<String,String> values) {
        this.context = context;
        this.values = values;

    }

    public String getClassName() {
        return this.values.get("className");
    }

    public void setValues(Map<String, String> values) {
        this.values = values;
        notifyChange();
    }
}
