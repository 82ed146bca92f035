/*
 * On each received broadcast, refreshes the network type through NetworkStateManager, then reads
 * NetworkState's current type twice: once to post it on RxBus inside a NetStateBus and once to
 * show it as a toast.
 */
package com.zalterix.avalon.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalterix.avalon.model.NetStateBus;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.utils.NetworkState;
import com.zalterix.avalon.utils.NetworkStateManager;
import com.zalterix.avalon.utils.ui.ToastUtil;

public class ConnectionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkStateManager.getInstance().updateNetworkType(context);
        RxBus.getInstance().post(new NetStateBus(NetworkState.getInstance().getCurrentType()));
        ToastUtil.makeText(context, NetworkState.getInstance().getCurrentType() + "", 1).show();
    }
}
