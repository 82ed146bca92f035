/*
 * Exposes a string-keyed map to data binding; its getters read the keys "roleNo", "roleDianmond"
 * and "itemState", and a missing key gives null. setItemMap replaces the map and calls
 * notifyChange to refresh every bound property. stateLabel and the other public fields are never
 * read or written here.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

import com.zalterix.avalon.contract.StatisticsContract;

import java.util.Map;

public class RoleStateViewModel extends BaseObservable implements StatisticsContract.Presenter {

    private Map<String, String> itemMap;
    private Context context;

    public String roleNo;

    public String getRoleNo() {
        return itemMap.get("roleNo");
    }

    public String roleDiamond;

    public String getRoleDiamond() {
        return itemMap.get("roleDianmond");
    }

    public String itemState;

    public String getItemState() {
        return itemMap.get("itemState");
    }

    public String stateLabel;

    /**
     * Leaves the map null, so every getter throws until setItemMap is called.
     */
    public RoleStateViewModel() {
    }

    public RoleStateViewModel(Map<String, String> itemMap, Context context) {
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
