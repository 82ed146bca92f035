package com.zalterix.avalon.morlunk.service.store;

import android.content.Context;

import com.morlunk.jumble.model.Server;

/**
 * The voice server the werewolf screen loaded back from the database as the one used last.
 */
public class ServerStore {

    private static ServerStore instance;

    private Server server;

    private ServerStore() {
    }

    public static synchronized ServerStore getInstance(Context context) {
        if (instance == null) {
            instance = new ServerStore();
        }
        return instance;
    }

    public synchronized void setServer(Server server) {
        this.server = server;
    }

    public synchronized Server getServer() {
        return server;
    }
}
