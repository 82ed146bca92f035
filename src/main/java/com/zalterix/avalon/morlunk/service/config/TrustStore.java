package com.zalterix.avalon.morlunk.service.config;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

/**
 * The voice servers' certificates that the player trusts, kept in a key store file in the app's
 * private files. A screen stores a server's certificate here, under its host, the first time it
 * sees it.
 */
public class TrustStore {

    private static final String STORE_FILE = "voice-trust.keystore";
    private static final char[] STORE_PASSWORD = "voice-trust".toCharArray();

    private TrustStore() {
    }

    /** The stored key store, or a new empty one when none is stored yet. */
    public static KeyStore load(Context context) throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        File file = new File(context.getFilesDir(), STORE_FILE);
        if (!file.exists()) {
            keyStore.load(null, null);
            return keyStore;
        }
        InputStream in = new FileInputStream(file);
        try {
            keyStore.load(in, STORE_PASSWORD);
        } finally {
            in.close();
        }
        return keyStore;
    }

    public static void save(Context context, KeyStore keyStore) throws GeneralSecurityException, IOException {
        OutputStream out = new FileOutputStream(new File(context.getFilesDir(), STORE_FILE));
        try {
            keyStore.store(out, STORE_PASSWORD);
        } finally {
            out.close();
        }
    }
}
