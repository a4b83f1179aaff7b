/*
 * Returns a DatabaseReference to the "Recent_matches" child of the root that MainRef gives for
 * this context.
 */
package com.jalromex.bigboss.malayalam.databaseRef;

import android.content.Context;

import com.google.firebase.database.DatabaseReference;

public class RecentMatchesRef {

    public static DatabaseReference getInstance(Context context){
        return MainRef.getInstance(context).child("Recent_matches");
    }
}
