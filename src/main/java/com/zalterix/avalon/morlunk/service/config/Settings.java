package com.zalterix.avalon.morlunk.service.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Voice settings kept in shared preferences: which stored certificate the player connects with.
 */
public class Settings {

    private static final String PREFS_NAME = "voice_settings";
    private static final String PREF_DEFAULT_CERTIFICATE_ID = "default_certificate_id";

    private static Settings instance;

    private final SharedPreferences preferences;

    private Settings(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized Settings getInstance(Context context) {
        if (instance == null) {
            instance = new Settings(context);
        }
        return instance;
    }

    public void setDefaultCertificateId(long id) {
        preferences.edit().putLong(PREF_DEFAULT_CERTIFICATE_ID, id).apply();
    }

    /** The default certificate's id, or -1 when none is set. */
    public long getDefaultCertificateId() {
        return preferences.getLong(PREF_DEFAULT_CERTIFICATE_ID, -1);
    }
}
