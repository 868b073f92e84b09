/*
 * Dagger factory for LoginPresenter. It holds providers for the interactor, the schedulers and the
 * context. get pulls one value from each and builds a new presenter. create wraps the providers in
 * a factory, and newInstance builds a presenter from values already in hand.
 */
package com.taltatia.zenrorix.login;

import android.content.Context;

import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<Login.Interactor> interactorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<Context> contextProvider;

  public LoginPresenter_Factory(Provider<Login.Interactor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<Context> contextProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each get call asks all three providers again and returns a new presenter, so any sharing
    // depends on how the providers are scoped.
    return newInstance(interactorProvider.get(), schedulersProvider.get(), contextProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<Login.Interactor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<Context> contextProvider) {
    return new LoginPresenter_Factory(interactorProvider, schedulersProvider, contextProvider);
  }

  public static LoginPresenter newInstance(Login.Interactor interactor,
      SchedulersProvider schedulersProvider, Context context) {
    // Being in the same package lets this reach the package-private LoginPresenter constructor.
    return new LoginPresenter(interactor, schedulersProvider, context);
  }
}
