/*
 * Supplies MyCardDetailContract.Presenter by asking implProvider for a MyCardDetailPresenter on
 * each get() and passing it to the module's provideMyCardDetailPresenter. The module reference and
 * the provider are fixed at construction, and the static helper carries out the module call and
 * refuses a null return.
 */
package com.taltatia.zenrorix.loyaltycards;

import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardDetailContract;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyCardsModule_ProvideMyCardDetailPresenterFactory
    implements Factory<MyCardDetailContract.Presenter> {
  private final LoyaltyCardsModule module;

  private final Provider<MyCardDetailPresenter> implProvider;

  public LoyaltyCardsModule_ProvideMyCardDetailPresenterFactory(
      LoyaltyCardsModule module, Provider<MyCardDetailPresenter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MyCardDetailContract.Presenter get() {
    // The provider is consulted on every call, so whether presenters are shared follows the
    // provider's scope, not this factory.
    return provideMyCardDetailPresenter(module, implProvider.get());
  }

  public static LoyaltyCardsModule_ProvideMyCardDetailPresenterFactory
      create(LoyaltyCardsModule module, Provider<MyCardDetailPresenter> implProvider) {
    return new LoyaltyCardsModule_ProvideMyCardDetailPresenterFactory(module, implProvider);
  }

  public static MyCardDetailContract.Presenter provideMyCardDetailPresenter(
      LoyaltyCardsModule module, MyCardDetailPresenter presenter) {
    // A null result fails fast with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMyCardDetailPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
