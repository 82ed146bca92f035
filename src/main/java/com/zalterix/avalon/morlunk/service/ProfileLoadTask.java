package com.zalterix.avalon.morlunk.service;

import android.content.Context;
import android.os.AsyncTask;

import com.zalterix.avalon.morlunk.service.db.VoiceProfile;
import com.zalterix.avalon.morlunk.service.db.VoiceSQLiteDatabase;

import java.util.List;

/**
 * Loads the player's voice profile (the first stored, or null) as soon as it is created.
 * Subclasses take it in onPostExecute.
 */
public class ProfileLoadTask extends AsyncTask<Void, Void, VoiceProfile> {

    private final Context context;

    public ProfileLoadTask(Context context) {
        this.context = context.getApplicationContext();
        executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    @Override
    protected VoiceProfile doInBackground(Void... params) {
        VoiceSQLiteDatabase database = new VoiceSQLiteDatabase(context);
        try {
            List<VoiceProfile> profiles = database.getProfiles();
            return profiles.isEmpty() ? null : profiles.get(0);
        } finally {
            database.close();
        }
    }
}
