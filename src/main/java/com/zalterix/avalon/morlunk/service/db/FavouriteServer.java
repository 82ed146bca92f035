package com.zalterix.avalon.morlunk.service.db;

import com.morlunk.jumble.model.Server;

/**
 * A voice server kept in the servers table, as loaded back from it.
 */
public class FavouriteServer {

    private final Server server;

    public FavouriteServer(Server server) {
        this.server = server;
    }

    public Server getServer() {
        return server;
    }
}
