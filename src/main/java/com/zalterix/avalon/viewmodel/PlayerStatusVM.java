/*
 * Data-binding row for one player's status, where each getter reads a key of a string map that
 * setPlayerStatus replaces before notifying bound views.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;

import android.databinding.BaseObservable;

import java.util.Map;

/**
 * 玩家状态的VM
 *
 */

public class PlayerStatusVM extends BaseObservable {

    /**
     * Keys read are "nickname", "index", "avatar", "indentity" and "life"; any key absent from the
     * map makes its getter return null.
     */
    private Map<String, String> playerStatus;

    private Context context;

    private String index;

    private String nickname;

    private String avatar;

    private String identity;//玩家身份

    private String life;//是否存活

    public PlayerStatusVM() {

    }

    public PlayerStatusVM(Map<String, String> playerStatus, Context context) {
        this.playerStatus = playerStatus;
        this.context = context;
    }

    public String getNickname(){
        return playerStatus.get("nickname");
    }

    public String getIndex() {
        return playerStatus.get("index");
    }

    public String getAvatar() {
        return playerStatus.get("avatar");
    }

    public String getIdentity() {
        // Reads the key spelled "indentity", so the map must use that exact key.
        return playerStatus.get("indentity");
    }

    public String getLife() {
        return playerStatus.get("life");
    }

    public void setPlayerStatus(Map<String, String> playerStatus) {
        this.playerStatus = playerStatus;
        notifyChange();//必须写 不然不会自动更新
    }

}
