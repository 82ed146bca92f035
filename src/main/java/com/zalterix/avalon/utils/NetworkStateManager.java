/*
 * Reads the active network from ConnectivityManager and writes a NetworkType into the NetworkState
 * instance. checkConnectivity only reports a lost connection. updateNetworkType classifies the
 * active network as wifi, mobile, other or none.
 */
package com.zalterix.avalon.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStateManager {
    private static NetworkStateManager instance;
    private NetworkInfo networkInfo;
    private ConnectivityManager connectivityManager;
    private NetworkState statusNotifier = NetworkState.getInstance();

    public static NetworkStateManager getInstance() {
        if (instance == null) {
            synchronized (NetworkStateManager.class) {
                if (instance == null) {
                    instance = new NetworkStateManager();
                }
            }
        }
        return instance;
    }

    public void checkConnectivity(Context context) {
        // A null context skips the check and leaves the stored type unchanged.
        if (context != null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();

            // Only the disconnected case is written; a live connection leaves the stored type as
            // it was, so call updateNetworkType to learn which kind of network it is.
            if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
                statusNotifier.setCurrentType(NetworkConstants.NetworkType.net_null);
            }
        }
    }

    public void updateNetworkType(Context context) {
        if (context != null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();

            // isAvailable gates the classification; a missing or unavailable network is recorded
            // as net_null.
            if (networkInfo != null && networkInfo.isAvailable()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    statusNotifier.setCurrentType(NetworkConstants.NetworkType.net_wifi);
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    statusNotifier.setCurrentType(NetworkConstants.NetworkType.net_wap);
                } else {
                    statusNotifier.setCurrentType(NetworkConstants.NetworkType.net_unknow);
                }
            } else {
                statusNotifier.setCurrentType(NetworkConstants.NetworkType.net_null);
            }
        }
    }
}
