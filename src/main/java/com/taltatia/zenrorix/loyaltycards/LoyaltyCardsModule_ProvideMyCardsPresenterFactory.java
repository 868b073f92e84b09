/*
 * Supplies MyCardsContract.Presenter by fetching a MyCardsPresenter from myCardsPresenterProvider
 * on each get() and passing it through the module's provideMyCardsPresenter. The static helper
 * performs the module call and the null check, so the same rule holds whether or not a factory
 * instance is used.
 */
package com.taltatia.zenrorix.loyaltycards;

import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsContract;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyCardsModule_ProvideMyCardsPresenterFactory
    implements Factory<MyCardsContract.Presenter> {
  private final LoyaltyCardsModule module;

  private final Provider<MyCardsPresenter> myCardsPresenterProvider;

  public LoyaltyCardsModule_ProvideMyCardsPresenterFactory(
      LoyaltyCardsModule module, Provider<MyCardsPresenter> myCardsPresenterProvider) {
    this.module = module;
    this.myCardsPresenterProvider = myCardsPresenterProvider;
  }

  @Override
  public MyCardsContract.Presenter get() {
    // Sharing of presenter instances follows myCardsPresenterProvider's scope, since that provider
    // is asked on every call.
    return provideMyCardsPresenter(module, myCardsPresenterProvider.get());
  }

  public static LoyaltyCardsModule_ProvideMyCardsPresenterFactory
      create(LoyaltyCardsModule module, Provider<MyCardsPresenter> myCardsPresenterProvider) {
    return new LoyaltyCardsModule_ProvideMyCardsPresenterFactory(module, myCardsPresenterProvider);
  }

  public static MyCardsContract.Presenter provideMyCardsPresenter(
      LoyaltyCardsModule module, MyCardsPresenter presenter) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMyCardsPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
