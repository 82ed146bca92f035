/*
 * Holds one ServerBean for a server list entry. setServer replaces it and calls notifyChange so
 * any bound view re-reads.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

import com.zalterix.avalon.contract.SelectServerContract;
import com.zalterix.avalon.model.ServerInfoBean;

public class ServerViewModel extends BaseObservable implements SelectServerContract.Presenter{

    private ServerInfoBean.ServerBean server;
    private Context context;

    public ServerViewModel() {
    }

    public ServerViewModel(ServerInfoBean.ServerBean server, Context context) {
        this.server = server;
        this.context = context;
    }

    /**
     * Rebinding a recycled row goes through here so observers are notified of the new server.
     */
    public void setServer(ServerInfoBean.ServerBean server) {
        this.server = server;
        notifyChange();
    }

    @Override
    public void destory() {

    }
}
