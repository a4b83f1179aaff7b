// Stand-in for Firebase Authentication: builds a credential from a Google sign-in id token.
package com.google.firebase.auth;

public class GoogleAuthProvider {

    /** The access token is not needed by the stand-in. */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
