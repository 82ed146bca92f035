// Stand-in for Jumble's IJumbleService (not served by any registry): the voice (Mumble) service
// as the app sees it; the app's own voice service implements it.
package com.morlunk.jumble;

public interface IJumbleService {

    JumbleService.ConnectionState getConnectionState();
}
