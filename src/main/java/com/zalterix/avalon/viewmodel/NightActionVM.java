/*
 * Data-binding row for one night action, whose content comes from a wrapped PlayNightActionBean
 * replaced by setNightAction.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;

import android.databinding.BaseObservable;

import com.zalterix.avalon.model.PlayNightActionBean;

public class NightActionVM extends BaseObservable {
    private PlayNightActionBean nightAction;

    private Context context;

    public String actionTitle;

    /**
     * Reads the bean directly, so nightAction must be non-null before binding runs.
     */
    public String getActionContent() {
        return nightAction.getActionContent();
    }

    public NightActionVM(PlayNightActionBean nightAction, Context context) {
        this.nightAction = nightAction;
        this.context = context;
    }

    public void setNightAction(PlayNightActionBean nightAction){
        this.nightAction = nightAction;
        notifyChange();
    }
}
