/*
 * Supplies LoyaltyCardsLoginContract.Interactor. get asks implProvider for a
 * LoyaltyCardsLoginInteractor and routes it through the module's
 * provideLoyaltyCardsLoginInteractor. The static provide method performs the same step for a
 * caller-held instance and turns a null result into a NullPointerException with a fixed message.
 */
package com.taltatia.zenrorix.loyaltycards;

import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginContract;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyCardsModule_ProvideLoyaltyCardsLoginInteractorFactory
    implements
        Factory<LoyaltyCardsLoginContract.Interactor> {
  private final LoyaltyCardsModule module;

  private final Provider<LoyaltyCardsLoginInteractor> implProvider;

  public LoyaltyCardsModule_ProvideLoyaltyCardsLoginInteractorFactory(
      LoyaltyCardsModule module,
      Provider<LoyaltyCardsLoginInteractor> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LoyaltyCardsLoginContract.Interactor get() {
    // The factory keeps no result, so repeated gets return whatever implProvider yields each time.
    return provideLoyaltyCardsLoginInteractor(module, implProvider.get());
  }

  public static LoyaltyCardsModule_ProvideLoyaltyCardsLoginInteractorFactory create(
      LoyaltyCardsModule module,
      Provider<LoyaltyCardsLoginInteractor> implProvider) {
    return new LoyaltyCardsModule_ProvideLoyaltyCardsLoginInteractorFactory(module, implProvider);
  }

  public static LoyaltyCardsLoginContract.Interactor provideLoyaltyCardsLoginInteractor(
      LoyaltyCardsModule module,
      LoyaltyCardsLoginInteractor impl) {
    // Guards the non-@Nullable binding: the module method's return value must not be null.
    return Preconditions.checkNotNull(
        module.provideLoyaltyCardsLoginInteractor(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
