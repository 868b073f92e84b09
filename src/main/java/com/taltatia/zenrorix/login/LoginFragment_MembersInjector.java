/*
 * Dagger members injector that fills LoginFragment's package-visible presenter field.
 * injectMembers takes a fresh value from the provider on each call and assigns it through
 * injectPresenter.
 */
package com.taltatia.zenrorix.login;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<Login.Presenter> presenterProvider;

  public LoginFragment_MembersInjector(Provider<Login.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<Login.Presenter> presenterProvider) {
    return new LoginFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.login.LoginFragment.presenter")
  public static void injectPresenter(LoginFragment instance, Login.Presenter presenter) {
    // Direct assignment works because the field is package-visible and this class is in the same
    // package.
    instance.presenter = presenter;
  }
}
