/*
 * Creates LoyaltyCardsLoginInteractor for Dagger. get() takes a Login.Interactor from the provider
 * on every call and builds a new interactor through newInstance.
 */
package com.taltatia.zenrorix.loyaltycards.login;

import com.taltatia.zenrorix.login.Login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyCardsLoginInteractor_Factory implements Factory<LoyaltyCardsLoginInteractor> {
    private final Provider<Login.Interactor> loginInteractorProvider;

    public LoyaltyCardsLoginInteractor_Factory(Provider<Login.Interactor> loginInteractorProvider) {
        this.loginInteractorProvider = loginInteractorProvider;
    }

    @Override
    public LoyaltyCardsLoginInteractor get() {
        return newInstance(loginInteractorProvider.get());
    }

    public static LoyaltyCardsLoginInteractor_Factory create(Provider<Login.Interactor> loginInteractorProvider) {
        return new LoyaltyCardsLoginInteractor_Factory(loginInteractorProvider);
    }

    /**
     * Static entry used by get(); it sits in the same package, so it can reach the non-public
     * constructor.
     */
    public static LoyaltyCardsLoginInteractor newInstance(Login.Interactor loginInteractor) {
        return new LoyaltyCardsLoginInteractor(loginInteractor);
    }
}
