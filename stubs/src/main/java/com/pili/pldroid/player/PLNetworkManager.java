// Stand-in for the Qiniu player SDK's PLNetworkManager (not served by any registry): records the
// hosts of the DNS cache service; nothing is resolved ahead of time.
package com.pili.pldroid.player;

import android.content.Context;

import java.net.UnknownHostException;

public class PLNetworkManager {

    private static final PLNetworkManager INSTANCE = new PLNetworkManager();

    private String[] hosts = new String[0];
    private boolean running;

    public static PLNetworkManager getInstance() {
        return INSTANCE;
    }

    public synchronized void startDnsCacheService(Context context, String[] hosts) throws UnknownHostException {
        if (hosts != null) {
            for (String host : hosts) {
                if (host == null || host.length() == 0) {
                    throw new UnknownHostException("empty host");
                }
            }
        }
        this.hosts = hosts == null ? new String[0] : hosts.clone();
        running = true;
    }

    public synchronized void stopDnsCacheService(Context context) {
        running = false;
        hosts = new String[0];
    }
}
