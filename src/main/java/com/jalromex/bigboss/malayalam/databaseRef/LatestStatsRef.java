/*
 * Returns a reference to the "latest_stat" node itself, which is the parent of the "0" and "1"
 * entries.
 */
package com.jalromex.bigboss.malayalam.databaseRef;

import android.content.Context;

import com.google.firebase.database.DatabaseReference;

public class LatestStatsRef {

    public static DatabaseReference getInstance(Context context){
        return MainRef.getInstance(context).child("latest_stat");
    }
}
