// Stand-in for Jumble's JumbleObserver (not served by any registry): voice-service events, each
// an empty method for the app to override.
package com.morlunk.jumble.util;

import com.morlunk.jumble.model.IChannel;
import com.morlunk.jumble.model.IUser;

import java.security.cert.X509Certificate;

public class JumbleObserver {

    public void onConnected() {
    }

    public void onConnecting() {
    }

    public void onDisconnected(JumbleException e) {
    }

    public void onTLSHandshakeFailed(X509Certificate[] chain) {
    }

    public void onUserStateUpdated(IUser user) {
    }

    public void onUserTalkStateUpdated(IUser user) {
    }

    public void onUserJoinedChannel(IUser user, IChannel newChannel, IChannel oldChannel) {
    }

    public void onPermissionDenied(String reason) {
    }
}
