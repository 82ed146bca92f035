/*
 * Exposes a string-keyed map to data binding through getters that read the keys "position",
 * "roleimg" and "state" from the current map. setItemMap replaces the map and calls notifyChange
 * so every bound property refreshes. The public String fields are never used here.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

import com.zalterix.avalon.contract.RankContract;

import java.util.Map;

public class PlayerRoleViewModel extends BaseObservable implements RankContract.Presenter {

    private Map<String, String> itemMap;
    private Context context;
    public String positionText;

    public String getPosition() {
        return itemMap.get("position");
    }

    public String roleImage;

    public String getRoleImage() {
        return itemMap.get("roleimg");
    }

    public String stateText;

    public String getState() {
        return itemMap.get("state");
    }

    /**
     * Leaves the map null, so every getter throws until setItemMap is called.
     */
    public PlayerRoleViewModel() {
    }

    public PlayerRoleViewModel(Map<String, String> itemMap, Context context) {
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
