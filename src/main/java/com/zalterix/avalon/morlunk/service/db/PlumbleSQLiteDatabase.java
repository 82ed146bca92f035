/*
 * Keeps servers, certificates and profiles in one SQLite file through Android's SQLiteOpenHelper,
 * which runs onCreate to make all three tables the first time a readable or writable handle is
 * asked for. The column-name constants are package-visible so VoiceSQLiteDatabase can query the
 * same tables. addServer stamps each write with a rising last_used value that the subclass's
 * getRecentServer sorts by. The interface's close() is met by the helper's inherited close().
 */
package com.zalterix.avalon.morlunk.service.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.morlunk.jumble.model.Server;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice database in SQLite: servers, certificates and (for VoiceSQLiteDatabase) profiles,
 * all in one file. Values always go in as ContentValues or selection arguments.
 */
public class PlumbleSQLiteDatabase extends SQLiteOpenHelper implements PlumbleDatabase {

    /**
     * VoiceSQLiteDatabase passes this same name and version on, so both classes work on one file.
     */
    static final String DATABASE_NAME = "voice.db";
    static final int DATABASE_VERSION = 1;

    static final String TABLE_SERVERS = "servers";
    /**
     * As INTEGER PRIMARY KEY this column is the row id, so the id the caller gives to addServer
     * decides which row a write replaces.
     */
    static final String SERVER_ID = "_id";
    static final String SERVER_NAME = "name";
    static final String SERVER_HOST = "host";
    static final String SERVER_PORT = "port";
    static final String SERVER_USERNAME = "username";
    static final String SERVER_PASSWORD = "password";
    static final String SERVER_LAST_USED = "last_used";

    static final String TABLE_CERTIFICATES = "certificates";
    static final String CERTIFICATE_ID = "_id";
    static final String CERTIFICATE_DATA = "data";

    static final String TABLE_PROFILES = "profiles";
    static final String PROFILE_ID = "_id";
    static final String PROFILE_DATA = "data";

    public PlumbleSQLiteDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the file does not exist yet, so a table added here reaches no file already on
     * a device.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_SERVERS + " ("
                + SERVER_ID + " INTEGER PRIMARY KEY, "
                + SERVER_NAME + " TEXT, "
                + SERVER_HOST + " TEXT NOT NULL, "
                + SERVER_PORT + " INTEGER NOT NULL, "
                + SERVER_USERNAME + " TEXT, "
                + SERVER_PASSWORD + " TEXT, "
                + SERVER_LAST_USED + " INTEGER NOT NULL)");
        // AUTOINCREMENT keeps ids rising and never reuses a deleted one, which is what makes
        // ordering by id the same as insert order.
        db.execSQL("CREATE TABLE " + TABLE_CERTIFICATES + " ("
                + CERTIFICATE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + CERTIFICATE_DATA + " BLOB NOT NULL)");
        db.execSQL("CREATE TABLE " + TABLE_PROFILES + " ("
                + PROFILE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + PROFILE_DATA + " BLOB NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void open() {
        // Forces the file to be opened, and created on first use, now rather than at the first
        // query.
        getWritableDatabase();
    }

    @Override
    public void addServer(Server server) {
        ContentValues values = new ContentValues();
        values.put(SERVER_ID, server.getId());
        values.put(SERVER_NAME, server.getName());
        values.put(SERVER_HOST, server.getHost());
        values.put(SERVER_PORT, server.getPort());
        values.put(SERVER_USERNAME, server.getUsername());
        values.put(SERVER_PASSWORD, server.getPassword());
        SQLiteDatabase db = getWritableDatabase();
        // Later than every stored server, even within the same millisecond
        long lastUsed = Math.max(System.currentTimeMillis(), DatabaseUtils.longForQuery(db,
                "SELECT IFNULL(MAX(" + SERVER_LAST_USED + "), 0) + 1 FROM " + TABLE_SERVERS, null));
        // Example: if the newest stored row has 5000 and the clock reads 4990 after being set
        // back, the query yields 5001 and the new row still sorts first.
        values.put(SERVER_LAST_USED, lastUsed);
        // CONFLICT_REPLACE deletes the row with the same _id and inserts this one, so saving a
        // server again keeps one row and refreshes its stamp.
        db.insertWithOnConflict(TABLE_SERVERS, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public StoredCertificate addCertificate(byte[] data) {
        ContentValues values = new ContentValues();
        values.put(CERTIFICATE_DATA, data);
        // insertOrThrow raises an SQLException on failure instead of returning -1, so the id
        // handed back is always a real row id.
        long id = getWritableDatabase().insertOrThrow(TABLE_CERTIFICATES, null, values);
        return new StoredCertificate(id, data);
    }

    @Override
    public StoredCertificate getCertificate(long id) {
        Cursor cursor = getReadableDatabase().query(TABLE_CERTIFICATES,
                new String[]{CERTIFICATE_ID, CERTIFICATE_DATA},
                CERTIFICATE_ID + " = ?", new String[]{String.valueOf(id)},
                null, null, null);
        try {
            // No matching row makes moveToFirst false and the caller gets null; the finally closes
            // the cursor on both paths.
            if (cursor.moveToFirst()) {
                return new StoredCertificate(cursor.getLong(0), cursor.getBlob(1));
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public List<StoredCertificate> getCertificates() {
        List<StoredCertificate> certificates = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_CERTIFICATES,
                new String[]{CERTIFICATE_ID, CERTIFICATE_DATA},
                null, null, null, null, CERTIFICATE_ID + " ASC");
        try {
            // An empty table leaves the list empty, never null.
            while (cursor.moveToNext()) {
                certificates.add(new StoredCertificate(cursor.getLong(0), cursor.getBlob(1)));
            }
        } finally {
            cursor.close();
        }
        return certificates;
    }
}
