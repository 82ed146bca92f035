/*
 * Holds the current network type in a process-wide singleton. The type is net_null until
 * setCurrentType is called. Each is* check compares the stored type against a single constant.
 */
package com.zalterix.avalon.utils;

import com.zalterix.avalon.utils.NetworkConstants.NetworkType;

public class NetworkState {
    private static volatile NetworkState instance;
    private NetworkType currentType = NetworkType.net_null;

    public static NetworkState getInstance() {
        if (instance == null) {
            synchronized (NetworkState.class) {
                if (instance == null) {
                    instance = new NetworkState();
                }
            }
        }
        return instance;
    }

    public void setCurrentType(NetworkType currentType) {
        this.currentType = currentType;
    }

    public NetworkType getCurrentType() {
        return currentType;
    }

    public boolean isNoNetwork() {
        // Reads through the static instance rather than this. These are the same object whenever
        // the caller got the instance from getInstance().
        return NetworkType.net_null.equals(NetworkState.instance.currentType);
    }

    public boolean isWifi() {
        return NetworkType.net_wifi.equals(NetworkState.instance.currentType);
    }

    public boolean isWap() {
        return NetworkType.net_wap.equals(NetworkState.instance.currentType);
    }

}
