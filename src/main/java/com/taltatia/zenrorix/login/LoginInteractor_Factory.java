/*
 * Dagger factory for LoginInteractor. It holds providers for the repository and the preload use
 * case. get pulls one value from each and builds a new interactor. create wraps two providers in a
 * factory, and newInstance builds an interactor from values already in hand.
 */
package com.taltatia.zenrorix.login;

import com.taltatia.api.global_account.domain.usecase.PreloadTaltatiaAccountIdUseCase;
import com.taltatia.zenrorix.repository.login.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<PreloadTaltatiaAccountIdUseCase> preloadTaltatiaAccountIdUseCaseProvider;

  public LoginInteractor_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<PreloadTaltatiaAccountIdUseCase> preloadTaltatiaAccountIdUseCaseProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.preloadTaltatiaAccountIdUseCaseProvider = preloadTaltatiaAccountIdUseCaseProvider;
  }

  @Override
  public LoginInteractor get() {
    // Nothing is cached here: every get call asks both providers again and returns a new
    // LoginInteractor.
    return newInstance(loginRepositoryProvider.get(), preloadTaltatiaAccountIdUseCaseProvider.get());
  }

  public static LoginInteractor_Factory create(Provider<LoginRepository> loginRepositoryProvider,
      Provider<PreloadTaltatiaAccountIdUseCase> preloadTaltatiaAccountIdUseCaseProvider) {
    return new LoginInteractor_Factory(loginRepositoryProvider, preloadTaltatiaAccountIdUseCaseProvider);
  }

  public static LoginInteractor newInstance(LoginRepository loginRepository,
      PreloadTaltatiaAccountIdUseCase preloadTaltatiaAccountIdUseCase) {
    // Sitting in the same package lets this call reach the package-private LoginInteractor
    // constructor.
    return new LoginInteractor(loginRepository, preloadTaltatiaAccountIdUseCase);
  }
}
