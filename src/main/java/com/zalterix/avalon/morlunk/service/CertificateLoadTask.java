/*
 * Runs one SQLite lookup off the main thread, started by the constructor itself, and hands the
 * certificate to onPostExecute on the main thread.
 */
package com.zalterix.avalon.morlunk.service;

import android.content.Context;
import android.os.AsyncTask;

import com.zalterix.avalon.morlunk.service.config.Settings;
import com.zalterix.avalon.morlunk.service.db.PlumbleSQLiteDatabase;
import com.zalterix.avalon.morlunk.service.db.StoredCertificate;

import java.util.List;

/**
 * Loads the player's certificate as soon as it is created: the default one, else the first
 * stored, else null. Subclasses take it in onPostExecute.
 */
public class CertificateLoadTask extends AsyncTask<Void, Void, StoredCertificate> {

    private final Context context;

    public CertificateLoadTask(Context context) {
        this.context = context.getApplicationContext();
        // The task starts here on the shared pool, so callers only construct it; calling execute
        // again would throw, since an AsyncTask runs once.
        executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    @Override
    protected StoredCertificate doInBackground(Void... params) {
        PlumbleSQLiteDatabase database = new PlumbleSQLiteDatabase(context);
        try {
            StoredCertificate certificate =
                    database.getCertificate(Settings.getInstance(context).getDefaultCertificateId());
            if (certificate != null) {
                return certificate;
            }
            List<StoredCertificate> certificates = database.getCertificates();
            return certificates.isEmpty() ? null : certificates.get(0);
        } finally {
            database.close();
        }
    }
}
