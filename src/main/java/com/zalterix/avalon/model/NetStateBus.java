/*
 * Wraps a single NetworkConstants.NetworkType value as one object. The constructor stores it as
 * given, null included, and the setter can replace it later.
 */
package com.zalterix.avalon.model;

import com.zalterix.avalon.utils.NetworkConstants;

/**
 * 网络状态事件
 */

public class NetStateBus {

    private NetworkConstants.NetworkType mNetStatsType;

    public NetStateBus(NetworkConstants.NetworkType netStatsType) {
        mNetStatsType = netStatsType;
    }

    public NetworkConstants.NetworkType getNetStatsType() {
        return mNetStatsType;
    }

    public void setNetStatsType(NetworkConstants.NetworkType netStatsType) {
        mNetStatsType = netStatsType;
    }
}
