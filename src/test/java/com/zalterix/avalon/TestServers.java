package com.zalterix.avalon;

import com.zalterix.avalon.network.ComponentFactory;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.stub.server.GameHttpStub;
import com.zalterix.avalon.stub.server.GameSocketStub;

import java.io.IOException;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The server stand-ins on this machine, started once per class loader and shared by the tests;
 * each call points the app's settings (its HTTP client and its game socket) at them.
 */
public final class TestServers {

    private static GameHttpStub http;
    private static GameSocketStub socket;

    private TestServers() {
    }

    public static synchronized GameHttpStub http() throws IOException {
        if (http == null) {
            http = new GameHttpStub().start(0);
        }
        System.setProperty(ComponentFactory.SERVER_SETTING, http.url());
        return http;
    }

    /**
     * The device's media decoder: every sound the app opens is a decodable one-hour clip (with a short
     * clip, Robolectric's MediaPlayer spins on the looping music when a test advances the clock).
     */
    public static void decodeMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo(3600 * 1000, 0);
            }
        });
    }

    public static synchronized GameSocketStub socket() throws IOException {
        if (socket == null) {
            socket = new GameSocketStub();
        }
        System.setProperty(SocketService.SOCKET_SETTING, socket.address());
        return socket;
    }
}
