/*
 * Wraps the Google Sign-In client behind Rx streams and mirrors the signed-in user's email, photo
 * URL and name into appSettings.user. googleSignIn creates a fresh ReplaySubject, launches a
 * headless activity with the sign-in intent and returns an Observable that switches to that
 * subject. handleGoogleSignInResult must then be called with the activity's result to push the ID
 * token, or a typed exception, into the subject. Sign-out and silent sign-in instead block on
 * pending results from the Google API. Failures are mapped from Status to exception types and
 * logged through Hipster.
 */
package com.taltatia.zenrorix.repository.login

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.repository.login.exceptions.ApiTimeoutException
import com.taltatia.zenrorix.repository.login.exceptions.GoogleSignInFailedException
import com.taltatia.zenrorix.repository.login.exceptions.GoogleSignInInterruptedException
import com.taltatia.zenrorix.repository.login.exceptions.GoogleSignOutFailedException
import com.taltatia.zenrorix.repository.login.exceptions.UserCancelledSignInException
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.util.BundleUtils
import com.taltatia.settings.AppSettings
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.ReplaySubject

import java.util.concurrent.TimeUnit

class GoogleSignInRepositoryImpl(
    private val context: Context,
    private val schedulersProvider: SchedulersProvider,
    private val appSettings: AppSettings
) : GoogleSignInRepository {

    /**
     * Subject of the latest googleSignIn call. It is null until the first call, and a
     * ReplaySubject so that a result pushed before subscription still reaches the subscriber.
     */
    private var googleSignInSubject: ReplaySubject<String>? = null
    private val googleSignInClient: GoogleSignInClient

    init {
        // Requests an ID token for the configured client ID, plus profile and email, so the
        // account carries idToken, name and email for saveUserInfo.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(fr.taltatia.android.R.string.google_client_id))
            .requestProfile()
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(context, gso)
    }

    private fun clearSavedUserInfo() {
        appSettings.user.run {
            email = null
            photoUrl = null
            fullName = null
        }
    }

    private fun createGoogleSignInException(
        status: Status,
        googleApiActivityResult: Int
    ): RuntimeException {
        val message = status.statusMessage
        // A RESULT_CANCELED activity result, or a cancelled status, always becomes
        // UserCancelledSignInException. The other branches apply only otherwise.
        val exception = if (!status.isCanceled
            && googleApiActivityResult != Activity.RESULT_CANCELED
        ) {
            // Interruption is tested before the timeout code, so an interrupted status never
            // becomes ApiTimeoutException. For example, status TIMEOUT with RESULT_OK gives
            // ApiTimeoutException, while the same status with RESULT_CANCELED gives
            // UserCancelledSignInException.
            when {
                status.isInterrupted -> {
                    GoogleSignInInterruptedException(message)
                }
                status.statusCode == CommonStatusCodes.TIMEOUT -> {
                    ApiTimeoutException(message)
                }
                else -> {
                    GoogleSignInFailedException(message)
                }
            }
        } else {
            UserCancelledSignInException(message)
        }
        // Every mapped exception is logged with its status code, user cancellations included.
        Hipster.e(exception, "${status.statusCode} : $message").send()
        return exception
    }

    private fun createSignOutException(status: Status): RuntimeException {
        // A TIMEOUT status becomes ApiTimeoutException; any other failing status becomes
        // GoogleSignOutFailedException.
        val exception = if (status.statusCode == CommonStatusCodes.TIMEOUT) {
            ApiTimeoutException(status.statusMessage)
        } else {
            GoogleSignOutFailedException(status.statusMessage)
        }
        exception.apply { Hipster.e(this, "Sign out failed").send() }
        return exception
    }

    private fun saveUserInfo(account: GoogleSignInAccount) {
        appSettings.user.run {
            email = account.email
            // The photo URL is stored as a string, and as null when the photo URL is null.
            photoUrl = account.photoUrl?.toString()
            fullName = "${account.givenName} ${account.familyName}"
        }
    }

    override fun googleSignIn(): Observable<String> {
        // A new subject per call keeps a token replayed from an earlier attempt from reaching this
        // caller.
        googleSignInSubject = ReplaySubject.create()

        // The intent is launched only when the stream is subscribed, and once per subscription.
        return Single.fromCallable {
            // The result is delivered later through handleGoogleSignInResult.
            val signInIntent = googleSignInClient.signInIntent
            HeadlessLoginGoogleActivity.launch(signInIntent, context)

            // The returned value is only a trigger: flatMap discards it and switches to the
            // subject.
            return@fromCallable Single.just(true)
        }
            .toObservable()
            .flatMap { googleSignInSubject }
            .observeOn(schedulersProvider.io)
    }

    override fun googleSignOut(): Completable {
        // The blocking await runs on subscription, on whatever thread subscribes.
        return Completable.fromCallable {
            val pendingResult = Auth.GoogleSignInApi
                .signOut(googleSignInClient.asGoogleApiClient())

            // Waits at most GOOGLE_API_TIMEOUT_SECONDS (8) seconds for the sign-out result.
            val result = pendingResult.await(GOOGLE_API_TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)

            if (result.isSuccess) {
                // Stored user fields are cleared only when sign-out succeeded.
                clearSavedUserInfo()
                return@fromCallable Completable.complete()
            } else {
                val signOutException = createSignOutException(result)
                return@fromCallable Completable.error(signOutException)
            }
        }
    }

    override fun handleGoogleSignInResult(data: Intent?, googleApiActivityResult: Int) {
        // Without a prior googleSignIn there is no subject to notify, so the result is dropped.
        if (googleSignInSubject == null) {
            return
        }

        // Null data is replaced by an empty Intent so the API always receives a non-null intent.
        val signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data ?: Intent())
        if (signInResult == null) {
            googleSignInSubject?.onError(RuntimeException("SignInResultFromIntent is null"))
            Hipster.e("GoogleSignInResult is null, data: ${BundleUtils.intentToString(data)}").send()
            return
        }

        val isSignInSuccessful = signInResult.isSuccess
        Hipster.d("handleSignInResult: $isSignInSuccessful")

        // A success with a null account falls through to the else branch and is reported as a
        // failure from its status.
        if (isSignInSuccessful && signInResult.signInAccount != null) {
            val account = signInResult.signInAccount

            if (account != null) {
                saveUserInfo(account)

                googleSignInSubject?.onNext(account.idToken!!)
                // Completing right after onNext gives the subscriber exactly one token.
                googleSignInSubject?.onComplete()
            }
        } else {
            val status = signInResult.status
            val exception = createGoogleSignInException(status, googleApiActivityResult)
            googleSignInSubject?.onError(exception)
            Hipster.e(exception, "Google SignIn failed, data: ${BundleUtils.intentToString(data)}").send()
        }
    }

    /**
     * The work runs eagerly when this method is called, not on subscription.
     */
    override fun silentSignIn(): Observable<String> {
        val pendingResult = Auth.GoogleSignInApi
            .silentSignIn(googleSignInClient.asGoogleApiClient())

        val result = if (pendingResult.isDone) {
            Hipster.d("Got cached sign-in")
            pendingResult.get()
        } else {
            // Without a cached result, await has no timeout, so the calling thread waits until the
            // API answers.
            pendingResult.await()
        }

        val account = result.signInAccount
        return if (account != null) {
            Hipster.d("Google sign in account: $account")
            saveUserInfo(account)
            Observable.just(account.idToken)
        } else {
            Hipster.e("Cached sign-in was invalid.")
            Observable.error(RuntimeException("No Signed-in Account Available"))
        }
    }

    companion object {
        /**
         * Upper bound in seconds for the sign-out await.
         */
        private const val GOOGLE_API_TIMEOUT_SECONDS = 8
    }

}
