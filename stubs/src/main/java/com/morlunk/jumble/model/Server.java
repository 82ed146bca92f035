// Stand-in for Jumble's Server (not served by any registry): the address and login of a voice
// server.
package com.morlunk.jumble.model;

public class Server {

    private final long id;
    private final String name;
    private final String host;
    private final int port;
    private final String username;
    private final String password;

    public Server(long id, String name, String host, int port, String username, String password) {
        this.id = id;
        this.name = name;
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
