/*
 * Feeds a gift entry's name, number, price and count to data binding, each read by key from a
 * string map when requested. setValues replaces the map and calls notifyChange so every bound
 * field refreshes together.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

import java.util.HashMap;
import java.util.Map;

public class PropsGiftViewModel extends BaseObservable {
    private Context context;
    /**
     * The initial empty map is overwritten by the constructor argument.
     */
    private Map<String,String> values = new HashMap<>();
    private String propsName;
    private String propsNo;
    private String propsPrice;
    private String giftCounts;

    public PropsGiftViewModel(Context context, Map<String, String> values) {
        this.context = context;
        this.values = values;
    }

    public String getPropsName() {
        return this.values.get("propsName");
    }

    public String getPropsNo() {
        return this.values.get("propsNo");
    }

    public String getPropsPrice() {
        return this.values.get("propsPrice");
    }
    /**
     * Key is "giftCounts"; a missing key gives null.
     */
    public String getGiftCounts() {
        return this.values.get("giftCounts");
    }

    public void setValues(Map<String, String> values) {
        this.values = values;
        notifyChange();
    }
}
