/*
 * Supplies a seat label and a role image value to data binding, read by key from a string map at
 * each call. setValues replaces the map and calls notifyChange.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

import java.util.Map;

public class SeatViewModel extends BaseObservable {
    private Map<String,String> values;
    private Context context;

    public String seatText;
    public String roleImageText;

    public String getSeat() {
        return this.values.get("seat");
    }
    public String getRoleImg() {
        // The map key is the lowercase "roleimg", unlike the getter name.
        return this.values.get("roleimg");
    }

    public SeatViewModel() {
    }

    public SeatViewModel(Map<String, String> values, Context context) {
        this.values = values;
        this.context = context;
    }

    public void setValues(Map<String, String> values) {
        this.values = values;
        notifyChange();
    }
}
