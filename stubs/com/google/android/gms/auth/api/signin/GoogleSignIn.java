// Stand-in for Google Sign-In: no Google service; the device has one fixed account, and the last
// successful sign-in is kept for the process.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class GoogleSignIn {

    static final String ACCOUNT_ID = "100000000000000000001";
    static final String ACCOUNT_EMAIL = "user@example.com";
    static final String EXTRA_ID = "signin.account_id";
    static final String EXTRA_EMAIL = "signin.email";
    static final String EXTRA_ID_TOKEN = "signin.id_token";
    static final String EXTRA_SCOPES = "signin.scopes";
    // Status code of a sign-in the user left without choosing an account.
    private static final int SIGN_IN_CANCELLED = 12501;

    private static GoogleSignInAccount lastAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /**
     * The context is ignored and the account lives only in this process's static field. The real
     * GoogleSignIn reads the account saved on the device, which survives restarts.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }

    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        return account != null && account.scopes.containsAll(Arrays.asList(scopes));
    }

    /** The account a sign-in screen handed back in data, or an ApiException when there is none. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ID) == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        Set<Scope> scopes = new LinkedHashSet<>();
        String[] uris = data.getStringArrayExtra(EXTRA_SCOPES);
        for (String uri : uris == null ? new String[0] : uris) {
            scopes.add(new Scope(uri));
        }
        return Tasks.forResult(signedIn(new GoogleSignInAccount(data.getStringExtra(EXTRA_ID),
                data.getStringExtra(EXTRA_EMAIL), data.getStringExtra(EXTRA_ID_TOKEN), scopes)));
    }

    /** The device account as signed in with these options. */
    static GoogleSignInAccount deviceAccount(GoogleSignInOptions options) {
        Set<Scope> scopes = new LinkedHashSet<>(Arrays.asList(options.getScopeArray()));
        String email = scopes.contains(new Scope("email")) ? ACCOUNT_EMAIL : null;
        String idToken = options.serverClientId == null ? null
                : "idtoken." + options.serverClientId + "." + ACCOUNT_ID;
        return new GoogleSignInAccount(ACCOUNT_ID, email, idToken, scopes);
    }

    static GoogleSignInAccount signedIn(GoogleSignInAccount account) {
        lastAccount = account;
        return account;
    }
}
