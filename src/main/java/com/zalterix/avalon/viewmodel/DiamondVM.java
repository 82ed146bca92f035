/*
 * Data-binding row for one store diamond, read from a string map by key, with setDiamond replacing
 * the map.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;

import android.databinding.BaseObservable;

import com.zalterix.avalon.contract.StoreContract;

import java.util.Map;

/**
 * 钻石的VM
 *
 */

public class DiamondVM extends BaseObservable implements StoreContract.Presenter{

    private Map<String, String> diamond;

    private String diamondId;

    private String diamondNum;

    private String diamondPrice;

    private Context context;

    /**
     * Reads the "diamondId" key of the map; a missing key gives null, as do the other two getters
     * for their keys.
     */
    public String getDiamondId() {
        return diamond.get("diamondId");
    }

    public String getDiamondNum() {
        return diamond.get("diamondNum");
    }

    public String getDiamondPrice() {
        return diamond.get("diamondPrice");
    }

    /**
     * The map must be supplied here or through setDiamond before any getter runs.
     */
    public DiamondVM(Map<String, String> diamond, Context context) {
        this.diamond = diamond;
        this.context = context;
    }

    public DiamondVM() {

    }

    public void setDiamond(Map<String, String> diamond) {
        this.diamond = diamond;
        notifyChange();//必须写 不然不会自动更新
    }

    @Override
    public void destory() {

    }
}
