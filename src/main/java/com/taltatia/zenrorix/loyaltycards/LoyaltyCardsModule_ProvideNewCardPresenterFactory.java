/*
 * Provides NewCardContract.Presenter by passing a NewCardPresenter from implProvider through the
 * module's provideNewCardPresenter and requiring a non-null result. The module and the provider
 * are fixed at construction and shared by all later get() calls.
 */
package com.taltatia.zenrorix.loyaltycards;

import com.taltatia.zenrorix.loyaltycards.add.enter_details.NewCardContract;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.NewCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyCardsModule_ProvideNewCardPresenterFactory
    implements Factory<NewCardContract.Presenter> {
  private final LoyaltyCardsModule module;

  private final Provider<NewCardPresenter> implProvider;

  public LoyaltyCardsModule_ProvideNewCardPresenterFactory(
      LoyaltyCardsModule module, Provider<NewCardPresenter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NewCardContract.Presenter get() {
    // The presenter is requested again on each call, so whether instances are shared depends on
    // implProvider.
    return provideNewCardPresenter(module, implProvider.get());
  }

  public static LoyaltyCardsModule_ProvideNewCardPresenterFactory
      create(LoyaltyCardsModule module, Provider<NewCardPresenter> implProvider) {
    return new LoyaltyCardsModule_ProvideNewCardPresenterFactory(module, implProvider);
  }

  /**
   * Static, so a caller that already holds a presenter can apply the module mapping directly.
   */
  public static NewCardContract.Presenter provideNewCardPresenter(
      LoyaltyCardsModule module, NewCardPresenter presenter) {
    // A null result throws a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideNewCardPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
