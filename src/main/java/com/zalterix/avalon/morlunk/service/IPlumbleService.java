package com.zalterix.avalon.morlunk.service;

import com.morlunk.jumble.IJumbleService;
import com.morlunk.jumble.util.JumbleObserver;

/**
 * The voice service as the game screens see it: connection state (from IJumbleService), the
 * observers a screen registers, push-to-talk, and whether a screen is bound to it.
 */
public interface IPlumbleService extends IJumbleService {

    boolean isConnected();

    void registerObserver(JumbleObserver observer);

    void unregisterObserver(JumbleObserver observer);

    void startTalking();

    void stopTalking();

    void disconnect();

    void cancelReconnect();

    /** A screen binds (true) or lets go (false). */
    void setClientBound(boolean bound);

    /** Tells the registered observers the current connection and talk state again. */
    void refreshState();
}
