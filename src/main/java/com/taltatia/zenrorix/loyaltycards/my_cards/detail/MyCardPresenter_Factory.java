/*
 * Builds MyCardPresenter instances for dagger: get() takes a fresh interactor and schedulers
 * provider from the stored providers on each call and passes them to the package-private
 * constructor through newInstance.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.detail;

import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCardPresenter_Factory implements Factory<MyCardPresenter> {
  private final Provider<MyCardContract.Interactor> interactorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public MyCardPresenter_Factory(Provider<MyCardContract.Interactor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public MyCardPresenter get() {
    return newInstance(interactorProvider.get(), schedulersProvider.get());
  }

  public static MyCardPresenter_Factory create(Provider<MyCardContract.Interactor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new MyCardPresenter_Factory(interactorProvider, schedulersProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a presenter without going through
   * providers.
   */
  public static MyCardPresenter newInstance(MyCardContract.Interactor interactor,
      SchedulersProvider schedulersProvider) {
    return new MyCardPresenter(interactor, schedulersProvider);
  }
}
