// Stand-in for the game's server, from the command line: not the game's server. Starts the HTTP
// stand-in (GameHttpStub) and the socket stand-in (GameSocketStub) on 127.0.0.1 and prints the two
// settings that point the app at them. JDK only:
//   javac -d /tmp/standin stubs/server/src/main/java/com/zalterix/avalon/stub/server/*.java
//   java -cp /tmp/standin com.zalterix.avalon.stub.server.StandInServer [httpPort [socketPort]]
package com.zalterix.avalon.stub.server;

import java.io.IOException;

public final class StandInServer {

    private StandInServer() {
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int socketPort = args.length > 1 ? Integer.parseInt(args[1]) : 8081;
        final GameHttpStub http = new GameHttpStub().start(httpPort);
        final GameSocketStub socket = new GameSocketStub(socketPort);
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            @Override
            public void run() {
                http.close();
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }));
        System.out.println("Stand-in for the game's server (not the game's server); settings for the app:");
        System.out.println("-Davalon.server=" + http.url() + " -Davalon.socket=" + socket.address());
        Thread.currentThread().join();
    }
}
