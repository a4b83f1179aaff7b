// Stand-in for Google Sign-In: signs the device's one account in with the client's options.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /**
     * Always succeeds at once with the device account; the real client fails when the user has
     * never signed in.
     */
    public Task<GoogleSignInAccount> silentSignIn() {
        return Tasks.forResult(GoogleSignIn.signedIn(GoogleSignIn.deviceAccount(options)));
    }

    /**
     * The sign-in screen's request. No screen exists: the intent already carries the account the
     * screen would hand back, for GoogleSignIn.getSignedInAccountFromIntent.
     */
    public Intent getSignInIntent() {
        GoogleSignInAccount account = GoogleSignIn.deviceAccount(options);
        String[] scopes = new String[account.scopes.size()];
        int i = 0;
        for (Scope scope : account.scopes) {
            scopes[i++] = scope.getScopeUri();
        }
        return new Intent("signin.SIGN_IN")
                .putExtra(GoogleSignIn.EXTRA_ID, account.getId())
                .putExtra(GoogleSignIn.EXTRA_EMAIL, account.getEmail())
                .putExtra(GoogleSignIn.EXTRA_ID_TOKEN, account.getIdToken())
                .putExtra(GoogleSignIn.EXTRA_SCOPES, scopes);
    }
}
