/*
 * Returns a reference to the root of the default Firebase Realtime Database, taken from the
 * FirebaseDatabase singleton on every call.
 */
package com.jalromex.bigboss.malayalam.databaseRef;

import android.content.Context;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class MainRef {

    public static DatabaseReference getInstance(Context context){
        // The root of the Realtime Database; every other *Ref is a child of it.
        return FirebaseDatabase.getInstance().getReference();
    }
}
