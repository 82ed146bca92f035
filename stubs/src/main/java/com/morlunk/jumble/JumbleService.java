// Stand-in for Jumble's JumbleService (not served by any registry): the base of a voice service
// and its connection states. No Mumble connection is made and no voice server is rebuilt: a plain
// in-process "server" answers from what the client does. connect() reports CONNECTING, then (on
// the main thread) either CONNECTED, with the client's user in the server's channel, or, for an
// address that cannot be reached (empty host, port outside 1-65535), DISCONNECTED with a
// JumbleException. startTalking()/stopTalking() change the user's talk state, and every change
// is told to the registered observers on the main thread.
package com.morlunk.jumble;

import android.app.Service;
import android.os.Handler;
import android.os.Looper;

import com.morlunk.jumble.model.Channel;
import com.morlunk.jumble.model.IUser;
import com.morlunk.jumble.model.Server;
import com.morlunk.jumble.model.TalkState;
import com.morlunk.jumble.model.User;
import com.morlunk.jumble.util.JumbleException;
import com.morlunk.jumble.util.JumbleObserver;

import java.util.ArrayList;
import java.util.List;

public abstract class JumbleService extends Service implements IJumbleService {

    public enum ConnectionState {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        CONNECTION_LOST
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<JumbleObserver> observers = new ArrayList<>();
    private ConnectionState connectionState = ConnectionState.DISCONNECTED;
    private JumbleException connectionError;
    private Runnable pendingConnection;
    private Server server;
    private byte[] certificate;
    private Channel channel;
    private User sessionUser;

    /**
     * Connects to the server as its user; the client certificate (PKCS12 bytes, may be null) is
     * what a real client would show in the TLS handshake, and the stand-in only keeps it.
     */
    public void connect(Server server, byte[] certificate) {
        disconnect();
        this.server = server;
        this.certificate = certificate;
        connectionError = null;
        connectionState = ConnectionState.CONNECTING;
        for (JumbleObserver observer : getObservers()) {
            observer.onConnecting();
        }
        pendingConnection = new Runnable() {
            @Override
            public void run() {
                pendingConnection = null;
                finishConnecting();
            }
        };
        handler.post(pendingConnection);
    }

    private void finishConnecting() {
        String host = server.getHost();
        int port = server.getPort();
        if (host == null || host.trim().length() == 0 || port < 1 || port > 65535) {
            connectionState = ConnectionState.DISCONNECTED;
            connectionError = new JumbleException("Cannot reach the voice server at " + host + ":" + port);
            for (JumbleObserver observer : getObservers()) {
                observer.onDisconnected(connectionError);
            }
            return;
        }
        channel = new Channel(server.getId(), server.getName());
        sessionUser = new User(server.getUsername());
        connectionState = ConnectionState.CONNECTED;
        for (JumbleObserver observer : getObservers()) {
            observer.onConnected();
        }
        for (JumbleObserver observer : getObservers()) {
            observer.onUserJoinedChannel(sessionUser, channel, null);
        }
    }

    /** Ends the connection (or a pending attempt); observers get onDisconnected(null). */
    public void disconnect() {
        if (pendingConnection != null) {
            handler.removeCallbacks(pendingConnection);
            pendingConnection = null;
        }
        if (connectionState == ConnectionState.DISCONNECTED) {
            return;
        }
        connectionState = ConnectionState.DISCONNECTED;
        channel = null;
        sessionUser = null;
        for (JumbleObserver observer : getObservers()) {
            observer.onDisconnected(null);
        }
    }

    /** The stand-in never loses a connection by itself, so no reconnect is ever pending. */
    public void cancelReconnect() {
    }

    public boolean isConnected() {
        return connectionState == ConnectionState.CONNECTED;
    }

    @Override
    public ConnectionState getConnectionState() {
        return connectionState;
    }

    /** Why the last connection attempt failed, or null. */
    public JumbleException getConnectionError() {
        return connectionError;
    }

    /** The client's own user while connected, else null. */
    public IUser getSessionUser() {
        return sessionUser;
    }

    public void registerObserver(JumbleObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(JumbleObserver observer) {
        observers.remove(observer);
    }

    /** A copy, so that an observer may unregister while being told. */
    protected List<JumbleObserver> getObservers() {
        return new ArrayList<>(observers);
    }

    public void startTalking() {
        setTalkState(TalkState.TALKING);
    }

    public void stopTalking() {
        setTalkState(TalkState.PASSIVE);
    }

    private void setTalkState(TalkState talkState) {
        if (sessionUser == null || sessionUser.getTalkState() == talkState) {
            return;
        }
        sessionUser.setTalkState(talkState);
        for (JumbleObserver observer : getObservers()) {
            observer.onUserTalkStateUpdated(sessionUser);
        }
    }

    @Override
    public void onDestroy() {
        disconnect();
        super.onDestroy();
    }
}
