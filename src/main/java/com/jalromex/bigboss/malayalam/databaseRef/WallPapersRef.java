/*
 * Returns a DatabaseReference to the "trolls" child of the root that MainRef gives for this
 * context.
 */
package com.jalromex.bigboss.malayalam.databaseRef;

import android.content.Context;

import com.google.firebase.database.DatabaseReference;

public class WallPapersRef {

    public static DatabaseReference getInstance(Context context){
        return MainRef.getInstance(context).child("trolls");
    }
}
