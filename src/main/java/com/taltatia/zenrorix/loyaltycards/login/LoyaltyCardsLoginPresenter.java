/*
 * Runs Google sign-in for the loyalty-cards login screen and reports the result to its view.
 * setView must come before googleSignIn for results to reach the screen. Each attempt runs on the
 * IO scheduler, answers on the UI scheduler and cancels any attempt still running. Success tells
 * the view and tracks a login, while failure logs the error, shows a fixed generic message and
 * tracks the failure.
 */
package com.taltatia.zenrorix.loyaltycards.login;

import android.content.Context;

import com.taltatia.common.log.Hipster;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.LoginAccountType;
import com.taltatia.zenrorix.tracking.LoginEntryPoint;
import com.taltatia.zenrorix.tracking.events.UserLogin;

import fr.taltatia.android.R;

import io.reactivex.disposables.Disposable;

public class LoyaltyCardsLoginPresenter implements LoyaltyCardsLoginContract.Presenter {

    private final LoyaltyCardsLoginContract.Interactor interactor;
    private final SchedulersProvider schedulersProvider;
    private final TrackingEventNotifier trackingEventNotifier;
    private final String exceptionStrings;
    private LoyaltyCardsLoginContract.View view;
    private Disposable googleSignInDisposable;

    LoyaltyCardsLoginPresenter(Context context,
                               LoyaltyCardsLoginContract.Interactor interactor,
                               SchedulersProvider schedulersProvider,
                               TrackingEventNotifier trackingEventNotifier) {
        this.interactor = interactor;
        this.schedulersProvider = schedulersProvider;
        this.trackingEventNotifier = trackingEventNotifier;
        // Read once here, so the message is the one current at construction; the error's own text
        // is never shown to the user.
        exceptionStrings = context.getString(R.string.login_generic_error);
    }

    @Override
    public void setView(LoyaltyCardsLoginContract.View view) {
        this.view = view;
    }

    @Override
    public void googleSignIn() {
        // A repeated tap cancels the earlier attempt, so only the latest attempt can call back.
        if (googleSignInDisposable != null && !googleSignInDisposable.isDisposed()) {
            googleSignInDisposable.dispose();
        }

        googleSignInDisposable = interactor.googleSignIn()
                .subscribeOn(schedulersProvider.getIo())
                .observeOn(schedulersProvider.getUi())
                .subscribe(this::onSignInSucceeded, this::onSignInFailed);
    }

    @Override
    public void onDetach() {
        if (googleSignInDisposable != null && !googleSignInDisposable.isDisposed()) {
            googleSignInDisposable.dispose();
        }
        // Cleared so the next googleSignIn starts without an old subscription; the view reference
        // is kept.
        googleSignInDisposable = null;
    }

    private void onSignInSucceeded() throws Exception {
        if (view != null) {
            view.signInSuccess();
            // Tracked after the view is told, and only when a view is set.
            trackingEventNotifier.notifyEvent(UserLogin.success(LoginAccountType.GOOGLE, LoginEntryPoint.LOYALTY_CARDS));
        }
    }

    private void onSignInFailed(Throwable t) throws Exception {
        Hipster.e(t, "Sign in failed.").send();
        if (view != null) {
            view.signInError(exceptionStrings);
        }
        // Unlike success, failure is tracked even when no view is set.
        trackingEventNotifier.notifyEvent(UserLogin.failure(LoginAccountType.GOOGLE, LoginEntryPoint.LOYALTY_CARDS, t));
    }

}
