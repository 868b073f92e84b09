/*
 * Passes Google sign-in straight to Login.Interactor and returns its Completable unchanged, so no
 * scheduling or error handling happens at this level.
 */
package com.taltatia.zenrorix.loyaltycards.login;

import com.taltatia.zenrorix.login.Login;

import io.reactivex.Completable;

public class LoyaltyCardsLoginInteractor implements LoyaltyCardsLoginContract.Interactor {

    private final Login.Interactor loginInteractor;

    LoyaltyCardsLoginInteractor(Login.Interactor loginInteractor) {
        this.loginInteractor = loginInteractor;
    }

    @Override
    public Completable googleSignIn() {
        return this.loginInteractor.googleSignIn();
    }
}
