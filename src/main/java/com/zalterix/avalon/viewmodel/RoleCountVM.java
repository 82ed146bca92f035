/*
 * Data-binding row showing a role's count, taken from an integer map that setRoleCounts replaces
 * before notifying bound views.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;

import android.databinding.BaseObservable;

import com.zalterix.avalon.contract.MatchConfirmContract;

import java.util.Map;

public class RoleCountVM extends BaseObservable implements MatchConfirmContract.MatchConfirmPresenter {

    private Map<String, Integer> roleCounts;

    private Context context;

    public String roleName;

    public String getRoleCountText() {
        // A "roleNum" of 2 gives "x 2"; a missing key gives "x null", because String.valueOf on a
        // null object returns "null".
        return "x "+String.valueOf(roleCounts.get("roleNum"));
    }

    public RoleCountVM() {

    }

    public RoleCountVM(Map<String, Integer> roleCounts, Context context) {
        this.roleCounts = roleCounts;
        this.context = context;
    }

    public void setRoleCounts(Map<String, Integer> roleCounts) {
        this.roleCounts = roleCounts;
        notifyChange();
    }

    @Override
    public void destory() {

    }
}
