/*
 * Returns a reference to the entry keyed "1" under "latest_stat", the sibling of the "0" entry
 * that LatestClubStatsRef uses.
 */
package com.jalromex.bigboss.malayalam.databaseRef;

import android.content.Context;

import com.google.firebase.database.DatabaseReference;

public class LatestInternationalStatsRef {

    public static DatabaseReference getInstance(Context context){
        return MainRef.getInstance(context).child("latest_stat")
                .child(String.valueOf(1));
    }
}
