/*
 * Data-binding row for one player in match confirmation, with the nickname read from a wrapped
 * SocketGetInfoAllBean.MyBean replaced by setPlayer.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;

import android.databinding.BaseObservable;

import com.zalterix.avalon.contract.MatchConfirmContract;
import com.zalterix.avalon.model.SocketGetInfoAllBean;

public class PlayerInfoVM extends BaseObservable implements MatchConfirmContract.MatchConfirmPresenter {

    private SocketGetInfoAllBean.MyBean player;

    private Context context;

    private String remark;

    /**
     * Reads player directly, so the two-argument constructor or setPlayer must come first; the
     * no-argument form leaves player null.
     */
    public String getNickname() {
        return this.player.getNickname();
    }

    public PlayerInfoVM() {

    }

    public PlayerInfoVM(SocketGetInfoAllBean.MyBean player, Context context) {
        this.player = player;
        this.context = context;
    }

    public void setPlayer(SocketGetInfoAllBean.MyBean player) {
        this.player = player;
        notifyChange();
    }

    @Override
    public void destory() {

    }
}
