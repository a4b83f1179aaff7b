/*
 * Reads and writes three values in one private SharedPreferences file: an int database version and
 * two strings, a stamp and a player id. Each setter writes with commit(), which is synchronous,
 * and ignores its boolean result. When a key has never been written, the getters return 0 for the
 * version and null for the two strings.
 */
package com.jalromex.bigboss.malayalam.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app's small settings in private preferences: the version of the copied database,
 * the stamp of the last synced Firebase change and the Play Games player id.
 */
public class PrefManager {

    private SharedPreferences mPreferences;

    private String PREF_NAME = "bigboss_pref";

    private String KEY_DB_VERSION = "db_version";
    private String KEY_DB_TIMESTAMP = "db_timestamp";
    private String KEY_PLAYER_ID = "player_id";

    public PrefManager(Context context) {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Every instance reads and writes the same preferences file, so a new one is as good as a
     * shared one.
     */
    public static PrefManager getInstance(Context context) {
        return new PrefManager(context);
    }

    public int getDbVersion() {
        // Returns 0 until a version has been stored, so any stored version of 1 or more compares
        // as newer.
        return mPreferences.getInt(KEY_DB_VERSION, 0);
    }

    public void setDbVersion(int version) {
        mPreferences.edit().putInt(KEY_DB_VERSION, version).commit();
    }

    public String getDbTimeStamp() {
        // Returns null until the first stamp is stored. This value is meant to be compared by
        // Utilss.isTimestampNew, which cannot parse null.
        return mPreferences.getString(KEY_DB_TIMESTAMP, null);
    }

    public void setDbTimeStamp(String timeStamp) {
        mPreferences.edit().putString(KEY_DB_TIMESTAMP, timeStamp).commit();
    }

    public String getPlayerId() {
        return mPreferences.getString(KEY_PLAYER_ID, null);
    }

    public void setPlayerId(String playerId) {
        mPreferences.edit().putString(KEY_PLAYER_ID, playerId).commit();
    }
}
