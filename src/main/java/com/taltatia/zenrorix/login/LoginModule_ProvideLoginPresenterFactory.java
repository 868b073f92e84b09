/*
 * Dagger factory behind the module's presenter binding. get obtains a LoginPresenter from its
 * provider and passes it through LoginModule.provideLoginPresenter, so the fragment's
 * Login.Presenter field receives that object.
 */
package com.taltatia.zenrorix.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginPresenterFactory implements Factory<Login.Presenter> {
  private final LoginModule module;

  private final Provider<LoginPresenter> loginPresenterProvider;

  public LoginModule_ProvideLoginPresenterFactory(LoginModule module,
      Provider<LoginPresenter> loginPresenterProvider) {
    this.module = module;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  @Override
  public Login.Presenter get() {
    return provideLoginPresenter(module, loginPresenterProvider.get());
  }

  public static LoginModule_ProvideLoginPresenterFactory create(LoginModule module,
      Provider<LoginPresenter> loginPresenterProvider) {
    return new LoginModule_ProvideLoginPresenterFactory(module, loginPresenterProvider);
  }

  public static Login.Presenter provideLoginPresenter(LoginModule instance,
      LoginPresenter loginPresenter) {
    // A null from the module method stops here with a NullPointerException, because the binding is
    // not declared nullable.
    return Preconditions.checkNotNull(instance.provideLoginPresenter(loginPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
