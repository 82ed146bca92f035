/*
 * Holds a map from an integer key to lists of ServerBean entries for a server selection screen.
 * setServerMap replaces it and calls notifyChange so observers re-read.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

import com.zalterix.avalon.contract.SelectServerContract;
import com.zalterix.avalon.model.ServerInfoBean;

import java.util.List;
import java.util.Map;

public class ServerListViewModel extends BaseObservable implements SelectServerContract.Presenter {
    /**
     * Each integer key maps to a list of servers; this class exposes no getter for it.
     */
    private Map<Integer, List<ServerInfoBean.ServerBean>> serverMap;
    private Context context;

    public ServerListViewModel() {
    }

    public ServerListViewModel(Context context, Map<Integer, List<ServerInfoBean.ServerBean>> serverMap) {
        this.serverMap = serverMap;
        this.context = context;
    }

    /**
     * The map is stored as given, so changes made to it afterwards by the caller are seen here
     * too.
     */
    public void setServerMap(Map<Integer, List<ServerInfoBean.ServerBean>> serverMap) {
        this.serverMap = serverMap;
        notifyChange();
    }

    @Override
    public void destory() {

    }
}
