/*
 * Returns a reference to the entry keyed "0" under "latest_stat", so it is a child of the node
 * LatestStatsRef points to.
 */
package com.jalromex.bigboss.malayalam.databaseRef;

import android.content.Context;

import com.google.firebase.database.DatabaseReference;

public class LatestClubStatsRef {

    public static DatabaseReference getInstance(Context context){
        return MainRef.getInstance(context).child("latest_stat")
                .child(String.valueOf(0));
    }
}
