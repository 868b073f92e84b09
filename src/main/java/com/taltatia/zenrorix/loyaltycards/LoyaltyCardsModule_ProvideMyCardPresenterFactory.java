/*
 * Provides MyCardContract.Presenter by taking a MyCardPresenter from implProvider and returning
 * whatever the module's provideMyCardPresenter maps it to, after checking that it is not null.
 */
package com.taltatia.zenrorix.loyaltycards;

import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardContract;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyCardsModule_ProvideMyCardPresenterFactory
    implements Factory<MyCardContract.Presenter> {
  private final LoyaltyCardsModule module;

  /**
   * Queried afresh by each get(); any reuse of one presenter depends on this provider's scope.
   */
  private final Provider<MyCardPresenter> implProvider;

  public LoyaltyCardsModule_ProvideMyCardPresenterFactory(
      LoyaltyCardsModule module, Provider<MyCardPresenter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MyCardContract.Presenter get() {
    return provideMyCardPresenter(module, implProvider.get());
  }

  public static LoyaltyCardsModule_ProvideMyCardPresenterFactory
      create(LoyaltyCardsModule module, Provider<MyCardPresenter> implProvider) {
    return new LoyaltyCardsModule_ProvideMyCardPresenterFactory(module, implProvider);
  }

  /**
   * Static, so the module call and the null check can run without building a factory.
   */
  public static MyCardContract.Presenter provideMyCardPresenter(
      LoyaltyCardsModule module, MyCardPresenter presenter) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideMyCardPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
