/*
 * Stand-in for Google Play services' sign-in: the account chooser that the sign-in intent of
 * GoogleSignInClient opens, and the ID token Google issues for the chosen account. Play services is
 * not on this machine (without it, the library's SignInHubActivity answers every sign-in with
 * SIGN_IN_FAILED).
 *
 * It answers a sign-in intent with the result that the sign-in screen hands back to the activity
 * that started it for a result. By default no account is chosen, as when the user cancels:
 * RESULT_CANCELED with status SIGN_IN_CANCELLED. A test may set one fixed account (signInAs); that
 * account is then handed back with RESULT_OK, with an ID token for it that names its id.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.HashSet;
import java.util.Set;

public final class StandInGoogleSignIn {

    /** The ID tokens this stand-in issues start with this. */
    public static final String ID_TOKEN_PREFIX = "stand-in-google-id-token:";

    private static volatile GoogleSignInAccount account;

    private StandInGoogleSignIn() {
    }

    /** From now on the sign-in screen hands back this account (id derived from the email). */
    public static void signInAs(String email, String givenName, String familyName) {
        String id = Integer.toHexString(email.hashCode());
        Set<Scope> scopes = new HashSet<>();
        scopes.add(new Scope("openid"));
        scopes.add(new Scope("profile"));
        scopes.add(new Scope("email"));
        // GoogleSignInAccount's factory (library name zaa): id, ID token, email, display name, given
        // name, family name, photo URL, expiry (seconds), obfuscated identifier, granted scopes.
        account = GoogleSignInAccount.zaa(id, ID_TOKEN_PREFIX + id, email, givenName + " " + familyName,
                givenName, familyName, null, System.currentTimeMillis() / 1000 + 3600, id, scopes);
    }

    /** No account again: the user cancels. */
    public static void reset() {
        account = null;
    }

    /** The result that the sign-in screen opened by {@code signInIntent} hands back. */
    public static Instrumentation.ActivityResult answer(Intent signInIntent) {
        if (signInIntent.getBundleExtra("config") == null) {
            throw new IllegalArgumentException("Not a sign-in intent of GoogleSignInClient: " + signInIntent);
        }
        GoogleSignInAccount chosen = account;
        if (chosen == null) {
            Intent data = new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
            return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, data);
        }
        Intent data = new Intent()
                .putExtra("googleSignInAccount", chosen)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        return new Instrumentation.ActivityResult(Activity.RESULT_OK, data);
    }
}
