/*
 * Data-binding row for one charm gift, reading the gift count from a wrapped CharmArrBean that
 * setCharmGift swaps, with notifyChange prompting bound views to re-read.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;

import android.databinding.BaseObservable;

import com.zalterix.avalon.contract.SharedPrefs;
import com.zalterix.avalon.model.CharmDetailBean;

/**
 * 魅力详情-礼物
 *
 */

public class CharmGiftVM extends BaseObservable implements SharedPrefs.FriendRoomListener {

    private Context context;

    private CharmDetailBean.CharmArrBean charmGift;

    public String giftName;

    @Override
    public void destory() {

    }

    /**
     * Needs the two-argument constructor or setCharmGift first; after the no-argument constructor
     * charmGift is null.
     */
    public String getGiftCount() {
        return this.charmGift.getGiftCount();
    }

    public CharmGiftVM() {

    }

    public CharmGiftVM(CharmDetailBean.CharmArrBean charmGift, Context context) {
        this.charmGift = charmGift;
        this.context = context;
    }

    public void setCharmGift(CharmDetailBean.CharmArrBean charmGift) {
        this.charmGift = charmGift;
        notifyChange();
    }

    @Override
    public void joinFriendRoom(String userNo, String serverNo) {

    }
}
