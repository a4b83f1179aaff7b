/*
 * Returns a reference to the "tiktok_ids" child of MainRef's root, and the trailing getRef()
 * yields that same location.
 */
package com.jalromex.bigboss.malayalam.databaseRef;

import android.content.Context;

import com.google.firebase.database.DatabaseReference;

public class TiktokIDsRef {

    public static DatabaseReference getInstance(Context context){
        return MainRef.getInstance(context).child("tiktok_ids").getRef();
    }

}
