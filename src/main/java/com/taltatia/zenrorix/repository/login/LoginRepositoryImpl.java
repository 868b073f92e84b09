/*
 * Chains Google sign-in with a Cognito identity lookup: each value emitted by a Google sign-in
 * stream goes through cognitoRepository.getCognitoId, and only the first result or error is kept.
 * Sign-out finishes the Google side first, then starts a Cognito logout in the background and
 * ignores its outcome. The object also registers itself with the Cognito repository as its token
 * refresher, and refreshToken answers with a silent Google sign-in. User details come from
 * AppSettings, while login state depends only on a cached Cognito id.
 */
package com.taltatia.zenrorix.repository.login;

import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.settings.AppSettings;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.net.HttpURLConnection;
import java.net.URL;

public class LoginRepositoryImpl implements LoginRepository, FederatedTokenRefresher {

    private final GoogleSignInRepository googleSignInRepository;
    private final CognitoRepository cognitoRepository;
    private final AppSettings appSettings;
    private final SchedulersProvider schedulersProvider;

    LoginRepositoryImpl(GoogleSignInRepository googleSignInRepository,
                        CognitoRepository cognitoRepository,
                        AppSettings appSettings,
                        SchedulersProvider schedulersProvider) {
        this.googleSignInRepository = googleSignInRepository;
        this.cognitoRepository = cognitoRepository;
        this.appSettings = appSettings;
        this.schedulersProvider = schedulersProvider;

        // This runs after every field is assigned, so the Cognito repository never holds a
        // half-initialised refresher.
        cognitoRepository.setFederatedTokenRefresher(this);
    }

    @Override
    public String getUserEmail() {
        return appSettings.getUser().getEmail();
    }

    @Override
    public String getUserFullName() {
        return appSettings.getUser().getFullName();
    }

    @Override
    public Single<AccountTokens> googleSignIn() {
        // firstOrError turns the Observable into a Single: the first Cognito result wins and the
        // upstream is disposed. If the Google stream completes with no item, the Single fails with
        // NoSuchElementException.
        return googleSignInRepository.googleSignIn()
                .flatMapSingle(cognitoRepository::getCognitoId)
                .firstOrError();
    }

    @Override
    public Completable googleSignOut() {
        // doOnComplete starts the Cognito logout only after the Google sign-out completes. If the
        // Google side errors, Cognito is left untouched and the error reaches the subscriber.
        return googleSignInRepository.googleSignOut()
                .doOnComplete(this::logOutOfCognito);
    }

    @Override
    public boolean isLoggedIn() {
        // This only checks the cached Cognito id and makes no network call.
        return cognitoRepository.getCachedCognitoId() != null;
    }

    @Override
    public Observable<String> refreshToken() {
        return googleSignInRepository.silentSignIn();
    }

    @Override
    public Single<AccountTokens> silentGoogleSignIn() {
        return googleSignInRepository.silentSignIn()
                .flatMapSingle(cognitoRepository::getCognitoId)
                .firstOrError();
    }

    @Override
    public Single<AccountTokens> silentGoogleSignInNoError() {
        // This never signals an error: no connection, a failed probe or any sign-in failure all
        // become AccountTokens with two nulls. fromCallable runs the probe on the subscribing
        // thread, so on Android's main thread the network call throws, isInternetAvailable returns
        // false, and the result is those empty tokens.
        return Single.fromCallable(this::isInternetAvailable)
                .flatMap(this::signInIfConnected)
                .onErrorReturn(t -> new AccountTokens(null, null));
    }

    /**
     * The Completable runs on the io scheduler and both success and error are dropped.
     * googleSignOut therefore completes without waiting for it, and no Cognito error reaches its
     * caller.
     */
    private void logOutOfCognito() throws Exception {
        cognitoRepository.googleLogOut()
                .subscribeOn(schedulersProvider.getIo())
                .observeOn(schedulersProvider.getIo())
                .subscribe(() -> { }, t -> { });
    }

    /**
     * Returns an error Single, which silentGoogleSignInNoError turns into empty tokens, or the
     * real silent sign-in.
     */
    private SingleSource<AccountTokens> signInIfConnected(Boolean isConnected) throws Exception {
        if (!isConnected) {
            return Single.error(new RuntimeException("No connection"));
        } else {
            return silentGoogleSignIn();
        }
    }

    /**
     * The probe counts as online only on HTTP 204. With redirects off, a redirect such as one from
     * a public Wi-Fi login page returns a 3xx code and counts as offline.
     */
    private boolean isInternetAvailable() {
        HttpURLConnection urlc = null;
        try {
            URL url = new URL("http://clients3.google.com/generate_204");
            urlc = (HttpURLConnection) url.openConnection();
            urlc.setInstanceFollowRedirects(false);
            // Each timeout is 1500 ms, so an unreachable host can cost about 1.5 s to connect plus
            // 1.5 s to read.
            urlc.setConnectTimeout(1500);
            urlc.setReadTimeout(1500);
            urlc.setUseCaches(false);
            // This sends the request. Any exception, including a timeout or an error status, goes
            // to the catch and yields false.
            urlc.getInputStream();

            return (urlc.getResponseCode() == 204);
        } catch (Exception e) {
            return false;
        } finally {
            // urlc stays null only if URL creation or openConnection failed; otherwise the
            // connection is released on both the success and failure paths.
            if (urlc != null) {
                urlc.disconnect();
            }
        }
    }
}
