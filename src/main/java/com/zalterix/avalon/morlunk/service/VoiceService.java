package com.zalterix.avalon.morlunk.service;

import com.morlunk.jumble.JumbleService;
import com.morlunk.jumble.model.IUser;
import com.morlunk.jumble.model.TalkState;
import com.morlunk.jumble.util.JumbleObserver;

/**
 * The voice service bound by the room, Avalon and werewolf screens: the Jumble connection plus
 * the count of screens bound to it. When the last screen lets go while no connection is up, the
 * service stops.
 */
public abstract class VoiceService extends JumbleService implements IPlumbleService {

    private int boundClients = 0;

    public void setActive(boolean active) {
        boundClients = Math.max(0, boundClients + (active ? 1 : -1));
        if (boundClients == 0 && !isConnected()) {
            stopSelf();
        }
    }

    public void setActivityBound(boolean bound) {
        setActive(bound);
    }

    @Override
    public void setClientBound(boolean bound) {
        setActive(bound);
    }

    /** Called by a screen once it has registered its observer. */
    public void onBound() {
        refreshState();
    }

    @Override
    public void refreshState() {
        IUser user = getSessionUser();
        for (JumbleObserver observer : getObservers()) {
            switch (getConnectionState()) {
                case CONNECTING:
                    observer.onConnecting();
                    break;
                case CONNECTED:
                    observer.onConnected();
                    if (user != null && user.getTalkState() == TalkState.TALKING) {
                        observer.onUserTalkStateUpdated(user);
                    }
                    break;
                default:
                    if (getConnectionError() != null) {
                        observer.onDisconnected(getConnectionError());
                    }
                    break;
            }
        }
    }
}
