// Stand-in for Google Sign-In: the device's signed-in account and what it was granted.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public class GoogleSignInAccount {

    private final String id;
    private final String email;
    private final String idToken;
    final Set<Scope> scopes;

    GoogleSignInAccount(String id, String email, String idToken, Set<Scope> scopes) {
        this.id = id;
        this.email = email;
        this.idToken = idToken;
        this.scopes = scopes;
    }

    public String getId() {
        return id;
    }

    /** Null unless the sign-in asked requestEmail. */
    public String getEmail() {
        return email;
    }

    /** Null unless the sign-in asked requestIdToken. */
    public String getIdToken() {
        return idToken;
    }
}
