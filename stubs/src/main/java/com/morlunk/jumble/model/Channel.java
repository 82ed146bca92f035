// Stand-in for Jumble's Channel (not served by any registry): a voice channel on the server.
package com.morlunk.jumble.model;

public class Channel implements IChannel {

    private final long id;
    private final String name;

    public Channel(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
