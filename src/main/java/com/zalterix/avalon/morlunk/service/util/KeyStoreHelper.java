package com.zalterix.avalon.morlunk.service.util;

import android.content.Context;

import com.zalterix.avalon.morlunk.service.config.TrustStore;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

/**
 * The trust store as the room and werewolf screens reach it: the same file as TrustStore, so a
 * certificate trusted on one screen is trusted on all.
 */
public class KeyStoreHelper {

    private KeyStoreHelper() {
    }

    public static KeyStore load(Context context) throws GeneralSecurityException, IOException {
        return TrustStore.load(context);
    }

    public static void save(Context context, KeyStore keyStore) throws GeneralSecurityException, IOException {
        TrustStore.save(context, keyStore);
    }
}
