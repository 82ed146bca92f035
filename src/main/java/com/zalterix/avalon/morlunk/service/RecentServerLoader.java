package com.zalterix.avalon.morlunk.service;

import android.content.Context;
import android.os.AsyncTask;

import com.zalterix.avalon.morlunk.service.db.FavouriteServer;
import com.zalterix.avalon.morlunk.service.db.VoiceSQLiteDatabase;

/**
 * Loads the voice server used last (or null) as soon as it is created. Subclasses take it in
 * onPostExecute.
 */
public class RecentServerLoader extends AsyncTask<Void, Void, FavouriteServer> {

    private final Context context;

    public RecentServerLoader(Context context) {
        this.context = context.getApplicationContext();
        executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    @Override
    protected FavouriteServer doInBackground(Void... params) {
        VoiceSQLiteDatabase database = new VoiceSQLiteDatabase(context);
        try {
            return database.getRecentServer();
        } finally {
            database.close();
        }
    }
}
