package com.zalterix.avalon.morlunk.service.db;

import java.util.List;

/**
 * The voice database with the player's voice profiles and the server used last.
 */
public interface VoiceDatabase extends PlumbleDatabase {

    /** The server used last, or null. */
    FavouriteServer getRecentServer();

    VoiceProfile addProfile(byte[] data);

    /** All stored profiles, oldest first. */
    List<VoiceProfile> getProfiles();
}
