/*
 * Data-binding row for one friend, where each getter reads a fixed key of a string map that
 * setFriend replaces before notifying bound views.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;

import android.databinding.BaseObservable;

import com.zalterix.avalon.contract.RankContract;

import java.util.Map;

/**
 * 好友的VM
 *
 */

public class FriendItemVM extends BaseObservable implements RankContract.Presenter{

    private Map<String, String> friend;

    private Context context;

    public String headIcon;//好友头像图标

    public String nickName;//好友昵称

    public String level;//好友等级

    public String gameLevel;//游戏等级

    public String area;//所属地区

    public String state;//好友状态

    /**
     * The getters read from friend, not from the public fields above, so those fields do not
     * affect what they return.
     */
    public String getHeadIcon() {
        return friend.get("headIcon");
    }

    public String getNickName() {
        return friend.get("nickName");
    }

    public String getState() {
        return friend.get("state");
    }

    public String getLevel() {
        // Reads the key "lv", and getGameLevel reads the lowercase "gamelevel"; the map must use
        // these exact spellings or the getters return null.
        return friend.get("lv");
    }

    public String getGameLevel() {
        return friend.get("gamelevel");
    }

    public String getArea() {
        return friend.get("area");
    }

    public FriendItemVM() {

    }

    public FriendItemVM(Map<String, String> friend, Context context) {
        this.friend = friend;
        this.context = context;
    }

    public void setFriend(Map<String, String> friend){
        this.friend = friend;
        notifyChange();//必须写 不然不会自动更新
    }

    @Override
    public void destory() {

    }
}
