/*
 * Supplies Retailers.Presenter by taking a RetailersPresenter from its provider and passing it
 * through the module's binding method. get does this on every call. provideRetailersPresenter
 * checks the result, so a null from the module throws a NullPointerException with the message
 * shown rather than injecting null into the fragment.
 */
package com.taltatia.zenrorix.retailers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetailersModule_ProvideRetailersPresenterFactory implements Factory<Retailers.Presenter> {
  private final RetailersModule module;

  private final Provider<RetailersPresenter> implProvider;

  public RetailersModule_ProvideRetailersPresenterFactory(
      RetailersModule module, Provider<RetailersPresenter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Retailers.Presenter get() {
    // The provider is asked again on every call; this factory holds no instance.
    return provideRetailersPresenter(module, implProvider.get());
  }

  public static RetailersModule_ProvideRetailersPresenterFactory create(
      RetailersModule module, Provider<RetailersPresenter> implProvider) {
    return new RetailersModule_ProvideRetailersPresenterFactory(module, implProvider);
  }

  public static Retailers.Presenter provideRetailersPresenter(
      RetailersModule module, RetailersPresenter instance) {
    return Preconditions.checkNotNull(
        module.provideRetailersPresenter(instance),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
