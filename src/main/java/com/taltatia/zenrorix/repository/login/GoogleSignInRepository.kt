/*
 * Declares Google sign-in, silent sign-in and sign-out as Rx streams that yield a token string,
 * plus a callback that delivers the sign-in result later.
 */
package com.taltatia.zenrorix.repository.login

import android.content.Intent

import io.reactivex.Completable
import io.reactivex.Observable

interface GoogleSignInRepository {

    fun googleSignIn(): Observable<String>
    fun googleSignOut(): Completable
    fun silentSignIn(): Observable<String>

    fun handleGoogleSignInResult(data: Intent?, googleApiActivityResult: Int)

    companion object {
        const val RC_SIGN_IN = 9001
    }
}
