/*
 * Data-binding row for one replay, taking its title from an object map that setReplay replaces
 * before notifying bound views.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;

import android.databinding.BaseObservable;

import com.zalterix.avalon.contract.ReplayActions;

import java.util.Map;

public class ReplayItemVM extends BaseObservable implements ReplayActions.Presenter {

    private Map<String,Object> replay;

    private Context context;

    public String title;

    public String getReplayTitle() {
        // toString is called on the value, so a missing "replayTitle" key throws
        // NullPointerException instead of giving null.
        return replay.get("replayTitle").toString();
    }

    public ReplayItemVM(){

    }

    public ReplayItemVM(Context context,Map<String,Object> replay){
        this.context = context;
        this.replay = replay;
    }

    public void setReplay(Map<String,Object> replay){
        this.replay = replay;
        notifyChange();//必须写 不然不会自动更新
    }

    @Override
    public void destory() {

    }
}
