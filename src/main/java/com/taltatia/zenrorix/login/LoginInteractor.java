/*
 * Adapts the login repository for the presenter. Sign-in takes the repository's token result, runs
 * the account-id preload use case when tokens arrive, and then drops the value so callers only see
 * completion or error. Sign-out and the logged-in check pass straight through to the repository.
 */
package com.taltatia.zenrorix.login;

import com.taltatia.api.global_account.domain.usecase.PreloadTaltatiaAccountIdUseCase;
import com.taltatia.zenrorix.repository.login.AccountTokens;
import com.taltatia.zenrorix.repository.login.LoginRepository;

import io.reactivex.Completable;

/**
 * Communicates with the LoginRepository (model) and provides a simple API to the presenter.
 */
public class LoginInteractor implements Login.Interactor {

    private final LoginRepository loginRepository;
    private final PreloadTaltatiaAccountIdUseCase preloadTaltatiaAccountIdUseCase;

    LoginInteractor(LoginRepository loginRepository, PreloadTaltatiaAccountIdUseCase preloadTaltatiaAccountIdUseCase) {
        this.loginRepository = loginRepository;
        this.preloadTaltatiaAccountIdUseCase = preloadTaltatiaAccountIdUseCase;
    }

    @Override
    public Completable googleSignIn() {
        // If the preload in doOnSuccess throws, the stream ends with that error instead of
        // completing, so the presenter treats it as a failed sign-in.
        return loginRepository.googleSignIn()
            .doOnSuccess(this::onGoogleTokensReceived)
            .ignoreElement();
    }

    /**
     * The tokens are not read; their arrival alone triggers the preload.
     */
    private void onGoogleTokensReceived(AccountTokens accountTokens) throws Exception {
        initTaltatiaClientId();
    }

    @Override
    public Completable googleSignOut() {
        return loginRepository.googleSignOut();
    }

    @Override
    public boolean isLoggedIn() {
        return loginRepository.isLoggedIn();
    }

    private void initTaltatiaClientId() {
        preloadTaltatiaAccountIdUseCase.run();
    }

}
