// Stand-in for Google Sign-In: what a sign-in asks for (scopes, and an id token for a client id).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN =
            new GoogleSignInOptions(new Scope[]{new Scope("profile")}, null);
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN =
            new GoogleSignInOptions(new Scope[]{new Scope("https://www.googleapis.com/auth/games_lite")}, null);

    private final Scope[] scopes;
    final String serverClientId;

    GoogleSignInOptions(Scope[] scopes, String serverClientId) {
        this.scopes = scopes;
        this.serverClientId = serverClientId;
    }

    public Scope[] getScopeArray() {
        return scopes.clone();
    }

    public static final class Builder {

        private final Set<Scope> scopes;
        private String serverClientId;

        public Builder(GoogleSignInOptions options) {
            scopes = new LinkedHashSet<>(Arrays.asList(options.scopes));
            serverClientId = options.serverClientId;
        }

        /**
         * No check is made on serverClientId here; the real builder throws when it is empty.
         */
        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            scopes.add(new Scope("email"));
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes.toArray(new Scope[0]), serverClientId);
        }
    }
}
