/*
 * Declares the sign-in contract: reading the stored user's email and name, Google sign-in and
 * sign-out as Rx streams, and a login check.
 */
package com.taltatia.zenrorix.repository.login;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface LoginRepository {

    String getUserEmail();

    String getUserFullName();

    Single<AccountTokens> googleSignIn();

    Completable googleSignOut();

    boolean isLoggedIn();

    Single<AccountTokens> silentGoogleSignIn();
    Single<AccountTokens> silentGoogleSignInNoError();
}
