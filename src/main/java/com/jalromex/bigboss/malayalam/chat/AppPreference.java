/*
 * Keeps the chat user's email and name in the private "MyGroupChat" SharedPreferences file,
 * through one editor created in the constructor and reused by every setter. Each write commits at
 * once. The getters return null for a key that was never saved or that clear() removed.
 */
package com.jalromex.bigboss.malayalam.chat;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreference {

    private SharedPreferences mPreferences;
    private SharedPreferences.Editor editor;

    private String PREF_NAME = "MyGroupChat";

    private String KEY_EMAIL = "email";
    private String KEY_NAME  = "name";


    public AppPreference(Context mContext) {

        mPreferences =  mContext.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE);
        editor = mPreferences.edit();
    }

    public void setEmail(String email) {

        editor.putString(KEY_EMAIL, email);
        // commit() writes to disk synchronously on the calling thread before returning.
        editor.commit();
    }

    public String getEmail() {

        return mPreferences.getString(KEY_EMAIL, null);
    }

    public void setName(String name) {
        editor.putString(KEY_NAME, name);
        editor.commit();
    }

    public String getName() {
        return mPreferences.getString(KEY_NAME, null);
    }


    public void  clear() {

        editor.clear();
        editor.commit();
    }
}
