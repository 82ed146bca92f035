package com.zalterix.avalon.morlunk.service.util;

import android.content.Context;

/**
 * Holds the player's voice profile data (the client certificate) that the room screen loads,
 * for the connect task to connect with.
 */
public class JumbleHelper {

    private static JumbleHelper instance;

    private byte[] profileData;

    private JumbleHelper() {
    }

    public static synchronized JumbleHelper getInstance(Context context) {
        if (instance == null) {
            instance = new JumbleHelper();
        }
        return instance;
    }

    public synchronized void setProfileData(byte[] profileData) {
        this.profileData = profileData;
    }

    public synchronized byte[] getProfileData() {
        return profileData;
    }
}
