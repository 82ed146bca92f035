/*
 * Data-binding row showing one player index, taken from an object map that setPlayerIndexData
 * replaces before notifying bound views.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;

import android.databinding.BaseObservable;

import com.zalterix.avalon.contract.ReplayActions;

import java.util.Map;

public class PlayerIndexVM extends BaseObservable implements ReplayActions.Presenter{

    private Map<String,Object> playerIndexData;

    private Context context;

    public String index;

    public String getPlayerIndex() {
        // String.valueOf turns an Integer 3 into "3", and a missing key into the text "null"
        // rather than null.
        return String.valueOf(playerIndexData.get("playerIndex"));
    }

    public PlayerIndexVM(){

    }

    public PlayerIndexVM(Context context,Map<String,Object> playerIndexData){
        this.context = context;
        this.playerIndexData = playerIndexData;
    }

    public void setPlayerIndexData(Map<String,Object> playerIndexData){
        this.playerIndexData = playerIndexData;
        notifyChange();
    }

    @Override
    public void destory() {

    }
}
