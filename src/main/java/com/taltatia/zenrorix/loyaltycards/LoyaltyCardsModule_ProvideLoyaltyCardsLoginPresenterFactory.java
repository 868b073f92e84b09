/*
 * Supplies the login screen's presenter contract to Dagger by routing a concrete presenter through
 * the module's provide method. Each get() call first asks implProvider for a
 * LoyaltyCardsLoginPresenter. It then hands that presenter to the static
 * provideLoyaltyCardsLoginPresenter, which calls the module and rejects a null result.
 */
package com.taltatia.zenrorix.loyaltycards;

import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginContract;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyCardsModule_ProvideLoyaltyCardsLoginPresenterFactory
    implements Factory<LoyaltyCardsLoginContract.Presenter> {
  private final LoyaltyCardsModule module;

  private final Provider<LoyaltyCardsLoginPresenter> implProvider;

  public LoyaltyCardsModule_ProvideLoyaltyCardsLoginPresenterFactory(
      LoyaltyCardsModule module, Provider<LoyaltyCardsLoginPresenter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LoyaltyCardsLoginContract.Presenter get() {
    // The concrete presenter is fetched on every call, so whether callers share one instance
    // depends on how implProvider is scoped.
    return provideLoyaltyCardsLoginPresenter(module, implProvider.get());
  }

  public static LoyaltyCardsModule_ProvideLoyaltyCardsLoginPresenterFactory
      create(LoyaltyCardsModule module, Provider<LoyaltyCardsLoginPresenter> implProvider) {
    return new LoyaltyCardsModule_ProvideLoyaltyCardsLoginPresenterFactory(module, implProvider);
  }

  public static LoyaltyCardsLoginContract.Presenter provideLoyaltyCardsLoginPresenter(
      LoyaltyCardsModule module, LoyaltyCardsLoginPresenter presenter) {
    // A null from the module method throws a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        module.provideLoyaltyCardsLoginPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
