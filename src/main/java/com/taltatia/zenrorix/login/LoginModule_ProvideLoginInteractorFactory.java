/*
 * Dagger factory behind the module's interactor binding. get obtains a LoginInteractor from its
 * provider and passes it through LoginModule.provideLoginInteractor, so anyone asking for
 * Login.Interactor receives that concrete object.
 */
package com.taltatia.zenrorix.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginInteractorFactory implements Factory<Login.Interactor> {
  private final LoginModule module;

  private final Provider<LoginInteractor> loginInteractorProvider;

  public LoginModule_ProvideLoginInteractorFactory(LoginModule module,
      Provider<LoginInteractor> loginInteractorProvider) {
    this.module = module;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public Login.Interactor get() {
    return provideLoginInteractor(module, loginInteractorProvider.get());
  }

  public static LoginModule_ProvideLoginInteractorFactory create(LoginModule module,
      Provider<LoginInteractor> loginInteractorProvider) {
    return new LoginModule_ProvideLoginInteractorFactory(module, loginInteractorProvider);
  }

  public static Login.Interactor provideLoginInteractor(LoginModule instance,
      LoginInteractor loginInteractor) {
    // The module method is not marked nullable, so a null result fails here with a
    // NullPointerException carrying this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideLoginInteractor(loginInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
