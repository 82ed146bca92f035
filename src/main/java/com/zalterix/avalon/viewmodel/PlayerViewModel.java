/*
 * Presents a player's nickname from a MyBean for data binding, and falls back to a waiting
 * placeholder when the nickname is empty. setMyBean swaps the bean and calls notifyChange so the
 * bound name is read again.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

import com.zalterix.avalon.contract.TeamContract;
import com.zalterix.avalon.model.SocketGetInfoAllBean;

public class PlayerViewModel extends BaseObservable implements TeamContract.Presenter {
    private SocketGetInfoAllBean.MyBean myBean;
    private Context context;

    public String nicknameText;

    public  String getNickname(){
        // An empty nickname yields the waiting text. A null bean or a null nickname throws
        // NullPointerException here, so the bean must be set first.
        if (this.myBean.getNickname().length() <= 0) {
            return "等待中...";
        }
        return this.myBean.getNickname();
    }

    public PlayerViewModel() {
    }

    public PlayerViewModel(SocketGetInfoAllBean.MyBean myBean, Context context) {
        this.myBean = myBean;
        this.context = context;
    }

    public void setMyBean(SocketGetInfoAllBean.MyBean myBean) {
        this.myBean = myBean;
        notifyChange();
    }

    @Override
    public void destory() {

    }
}
