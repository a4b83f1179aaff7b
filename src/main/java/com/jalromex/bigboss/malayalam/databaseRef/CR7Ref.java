/*
 * Returns a DatabaseReference to the "CR7_REF" child of the root that MainRef gives for this
 * context.
 */
package com.jalromex.bigboss.malayalam.databaseRef;

import android.content.Context;

import com.google.firebase.database.DatabaseReference;

public class CR7Ref {

    public static DatabaseReference getInstance(Context context){
        return MainRef.getInstance(context).child("CR7_REF");
    }
}
