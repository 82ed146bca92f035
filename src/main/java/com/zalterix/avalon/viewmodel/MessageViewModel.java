/*
 * Exposes a message text and a num value to data binding by reading the keys "message" and "num"
 * from a string map on each get. setValues replaces the map and calls notifyChange so bound views
 * reload both.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

import java.util.Map;

public class MessageViewModel extends BaseObservable {
    private Map<String, String> values;
    private Context context;
    private String message;
    private String num;

    public MessageViewModel(Map<String, String> values, Context context) {
        this.values = values;
        this.context = context;
    }

    public String getMessage() {
        return this.values.get("message");
    }

    public String getNum() {
        return this.values.get("num");
    }

    public void setValues(Map<String, String> values) {
        this.values = values;
        notifyChange();
    }
}
