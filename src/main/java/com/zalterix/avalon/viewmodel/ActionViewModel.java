/*
 * Exposes an action's name, id and type to data binding by reading them from a string map on every
 * get. setValues swaps in a new map and calls notifyChange, so bound views re-read each getter.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

import java.util.Map;

public class ActionViewModel extends BaseObservable {
    private Context context;
    private Map<String,String> values;
    private String actionId;
    private String actionName;
    private String actionType;

    public String getActionName() {
        // Yields null when the map has no such key; the String fields above are not consulted.
        return this.values.get("actionName");
    }

    public String getActionId() {
        return this.values.get("actionId");
    }

    public String getActionType() {
        return this.values.get("actionType");
    }

    public ActionViewModel() {
    }

    public ActionViewModel(Context context, Map<String, String> values) {
        this.context = context;
        this.values = values;
    }

    public void setValues(Map<String, String> values) {
        this.values = values;
        notifyChange();
    }
}
