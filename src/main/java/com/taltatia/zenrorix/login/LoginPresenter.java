/*
 * Runs the login screen's logic between the view and the interactor. Sign-in and sign-out each run
 * on the IO scheduler and report back on the UI scheduler. One Disposable is kept per operation,
 * so a repeated request cancels the earlier one, and onDetach cancels both. onViewCreated must
 * come before any other call, because the view starts as null. The context is used only to load
 * the error text shown when sign-in fails.
 */
package com.taltatia.zenrorix.login;

import android.content.Context;

import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import fr.taltatia.android.R;

import io.reactivex.disposables.Disposable;

/**
 * Handles presentation/business logic for {@link LoginFragment}
 */

public class LoginPresenter implements Login.Presenter {

    private final Login.Interactor interactor;

    private final SchedulersProvider schedulersProvider;

    private final Context context;


    /**
     * Set by onViewCreated and never cleared, including in onDetach.
     */
    private Login.View view;

    private Disposable googleSignInDisposable;
    private Disposable googleSignOutDisposable;

    LoginPresenter(
            Login.Interactor interactor,
            SchedulersProvider schedulersProvider,
            Context context) {
        this.interactor = interactor;
        this.schedulersProvider = schedulersProvider;
        this.context = context;
    }

    @Override
    public void onViewCreated(Login.View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        // If a login already exists, the view goes straight to success without waiting for a
        // button press.
        if (interactor.isLoggedIn()) {
            view.showSignInSuccess();
        }
    }

    @Override
    public void googleSignIn() {
        view.showSigninProgressDialog();
        // A pending sign-in is disposed before being replaced, so after a double tap only the
        // second request's callbacks reach the view.
        if (googleSignInDisposable != null && !googleSignInDisposable.isDisposed()) {
            googleSignInDisposable.dispose();
        }

        googleSignInDisposable =
                interactor.googleSignIn()
                        .subscribeOn(schedulersProvider.getIo())
                        .observeOn(schedulersProvider.getUi())
                        .subscribe(this::onSignInSucceeded, this::onSignInFailed)
        ;
    }

    @Override
    public void googleSignOut() {
        view.showSignoutProgressDialog();
        if (googleSignOutDisposable != null && !googleSignOutDisposable.isDisposed()) {
            googleSignOutDisposable.dispose();
        }
        googleSignOutDisposable =
                interactor.googleSignOut()
                        .subscribeOn(schedulersProvider.getIo())
                        .observeOn(schedulersProvider.getUi())
                        .subscribe(this::onSignOutSucceeded, this::onSignOutFailed)
        ;
    }

    private void onSignInSucceeded() throws Exception {
        view.hideProgressDialog();
        view.showSignInSuccess();
    }

    private void onSignInFailed(Throwable throwable) throws Exception {
        // Sign-in failures are logged at error level and shown to the user with a generic message;
        // the real cause goes only to the log and the view.
        Hipster.e(throwable, "Sign in failed.");
        view.showSignInError(context.getString(R.string.login_generic_error), throwable);
        view.hideProgressDialog();
    }

    private void onSignOutSucceeded() throws Exception {
        view.hideProgressDialog();
        view.showSignOutSuccess();
    }

    private void onSignOutFailed(Throwable throwable) throws Exception {
        // A failed sign-out is only logged at info level; the user sees the dialog close but gets
        // no error.
        Hipster.i(throwable, "GoogleSignOut");
        view.hideProgressDialog();
    }

    @Override
    public void onDetach() {
        // Disposing an already disposed Disposable has no effect, so no isDisposed check is needed
        // here.
        if (googleSignInDisposable != null) {
            googleSignInDisposable.dispose();
        }

        if (googleSignOutDisposable != null) {
            googleSignOutDisposable.dispose();
        }
    }

    @Override
    public void onLegalInfoClicked() {
        view.showLegalInfo();
    }

    @Override
    public void onPrivacyClicked() {
        view.showPrivacy();
    }
}
