// Stand-in for Firebase Authentication: plain sign-in that lets the app's code run, no server.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Succeeds for a credential that holds an id token; the user's id comes from that token. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null || credential.idToken == null) {
            return Tasks.forException(new IllegalArgumentException("The credential has no id token"));
        }
        // Unlike Firebase, no server checks the token; its hash makes the uid.
        currentUser = new FirebaseUser("uid" + Integer.toHexString(credential.idToken.hashCode()));
        return Tasks.forResult(new AuthResult(currentUser));
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
