/*
 * Exposes one string-keyed map to data binding, and each getter reads a fixed key from whichever
 * map is currently held. setItemMap replaces the map and calls notifyChange, which tells observers
 * that every bound property may have changed. The public String fields are never assigned or read
 * here, so bindings see only the getter results.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

import com.zalterix.avalon.contract.RankContract;

import java.util.Map;

public class PlayerPositionViewModel extends BaseObservable implements RankContract.Presenter {

    private Map<String, String> itemMap;
    private Context context;

    public String position;

    /**
     * A key missing from the map gives null. With the no-argument constructor the map stays null
     * until setItemMap runs, so any getter throws a NullPointerException before then.
     */
    public String getPosition() {
        return itemMap.get("position");
    }

    public String nickname;

    public String getNickname() {
        return itemMap.get("nickname");
    }

    public String positionImage;

    public String getPositionImage() {
        return itemMap.get("positionimg");
    }

    public String levelText;

    public String getLv() {
        return itemMap.get("lv");
    }

    public String dataShowText;

    public String getDataShow() {
        return itemMap.get("datashow");
    }

    public PlayerPositionViewModel() {
    }

    public PlayerPositionViewModel(Map<String, String> itemMap, Context context) {
        this.itemMap = itemMap;
        this.context = context;
    }

    public void setItemMap(Map<String, String> map) {
        this.itemMap = map;
        notifyChange();
    }

    /**
     * Has an empty body, so nothing is released.
     */
    @Override
    public void destory() {

    }
}
