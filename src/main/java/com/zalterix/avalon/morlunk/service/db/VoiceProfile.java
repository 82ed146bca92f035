package com.zalterix.avalon.morlunk.service.db;

/**
 * The player's voice profile kept in the profiles table: the client certificate (PKCS12 bytes)
 * the room screen connects with.
 */
public class VoiceProfile {

    private final long id;
    private final byte[] data;

    public VoiceProfile(long id, byte[] data) {
        this.id = id;
        this.data = data;
    }

    public long getId() {
        return id;
    }

    public byte[] getData() {
        return data;
    }
}
