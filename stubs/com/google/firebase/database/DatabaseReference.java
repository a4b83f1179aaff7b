// Stand-in for Firebase Realtime Database: a location in the in-memory tree.
package com.google.firebase.database;

import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(List<String> path) {
        super(path, null, 0, false);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(FirebaseDatabase.join(path, pathString));
    }

    public DatabaseReference getRef() {
        return this;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Replaces the whole subtree here; objects are stored through their getters, null removes. */
    public void setValue(Object value) {
        // Writes at once and returns nothing; Firebase's setValue is asynchronous and returns a
        // Task.
        FirebaseDatabase.write(path, value);
    }
}
