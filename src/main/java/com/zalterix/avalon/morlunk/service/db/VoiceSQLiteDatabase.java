/*
 * Adds profile and recent-server queries on top of PlumbleSQLiteDatabase, reusing its tables and
 * column constants. getRecentServer reads back the row that addServer stamped with the highest
 * last_used. Profiles are stored and listed the way the parent stores and lists certificates.
 */
package com.zalterix.avalon.morlunk.service.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.morlunk.jumble.model.Server;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice database of the room and werewolf screens: the same SQLite file as
 * PlumbleSQLiteDatabase, plus the profiles and the server used last.
 */
public class VoiceSQLiteDatabase extends PlumbleSQLiteDatabase implements VoiceDatabase {

    public VoiceSQLiteDatabase(Context context) {
        super(context);
    }

    @Override
    public FavouriteServer getRecentServer() {
        // Sorting by last_used descending with the limit "1" returns only the newest stamped row.
        Cursor cursor = getReadableDatabase().query(TABLE_SERVERS,
                new String[]{SERVER_ID, SERVER_NAME, SERVER_HOST, SERVER_PORT,
                        SERVER_USERNAME, SERVER_PASSWORD},
                null, null, null, null, SERVER_LAST_USED + " DESC", "1");
        try {
            if (cursor.moveToFirst()) {
                // Column indexes follow the projection array above, in the order the Server
                // constructor takes them.
                return new FavouriteServer(new Server(cursor.getLong(0), cursor.getString(1),
                        cursor.getString(2), cursor.getInt(3), cursor.getString(4),
                        cursor.getString(5)));
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public VoiceProfile addProfile(byte[] data) {
        ContentValues values = new ContentValues();
        values.put(PROFILE_DATA, data);
        // The id comes from the AUTOINCREMENT key, so it rises with each insert; a failure throws
        // instead of returning -1.
        long id = getWritableDatabase().insertOrThrow(TABLE_PROFILES, null, values);
        return new VoiceProfile(id, data);
    }

    @Override
    public List<VoiceProfile> getProfiles() {
        List<VoiceProfile> profiles = new ArrayList<>();
        // Ordering by that id gives insert order; an empty table gives an empty list.
        Cursor cursor = getReadableDatabase().query(TABLE_PROFILES,
                new String[]{PROFILE_ID, PROFILE_DATA},
                null, null, null, null, PROFILE_ID + " ASC");
        try {
            while (cursor.moveToNext()) {
                profiles.add(new VoiceProfile(cursor.getLong(0), cursor.getBlob(1)));
            }
        } finally {
            cursor.close();
        }
        return profiles;
    }
}
