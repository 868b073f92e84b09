/*
 * Supplies Retailers.Interactor by taking a RetailersInteractor from its provider and passing it
 * through the module's binding method. get repeats this on every call. provideRetailersInteractor
 * checks the module's return value, so a null result fails right away with a NullPointerException
 * carrying the message shown, instead of reaching the code that asked for it.
 */
package com.taltatia.zenrorix.retailers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetailersModule_ProvideRetailersInteractorFactory implements Factory<Retailers.Interactor> {
  private final RetailersModule module;

  private final Provider<RetailersInteractor> implProvider;

  public RetailersModule_ProvideRetailersInteractorFactory(
      RetailersModule module, Provider<RetailersInteractor> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Retailers.Interactor get() {
    // Each call asks the provider anew, so the interactor is not cached here.
    return provideRetailersInteractor(module, implProvider.get());
  }

  public static RetailersModule_ProvideRetailersInteractorFactory create(
      RetailersModule module, Provider<RetailersInteractor> implProvider) {
    return new RetailersModule_ProvideRetailersInteractorFactory(module, implProvider);
  }

  public static Retailers.Interactor provideRetailersInteractor(
      RetailersModule module, RetailersInteractor instance) {
    return Preconditions.checkNotNull(
        module.provideRetailersInteractor(instance),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
