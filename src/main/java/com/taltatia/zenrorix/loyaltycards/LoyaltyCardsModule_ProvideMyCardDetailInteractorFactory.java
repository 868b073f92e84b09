/*
 * Binds MyCardDetailContract.Interactor for Dagger by passing a MyCardDetailInteractor from
 * implProvider through the module's provideMyCardDetailInteractor. get() does the fetch, and the
 * static helper makes the module call and the null check. Code that already holds an interactor
 * can therefore use the helper without a factory instance.
 */
package com.taltatia.zenrorix.loyaltycards;

import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardDetailContract;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardDetailInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyCardsModule_ProvideMyCardDetailInteractorFactory
    implements Factory<MyCardDetailContract.Interactor> {
  private final LoyaltyCardsModule module;

  private final Provider<MyCardDetailInteractor> implProvider;

  public LoyaltyCardsModule_ProvideMyCardDetailInteractorFactory(
      LoyaltyCardsModule module, Provider<MyCardDetailInteractor> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MyCardDetailContract.Interactor get() {
    return provideMyCardDetailInteractor(module, implProvider.get());
  }

  /**
   * create only wraps its arguments; neither the provider nor the module is touched until get()
   * runs.
   */
  public static LoyaltyCardsModule_ProvideMyCardDetailInteractorFactory
      create(LoyaltyCardsModule module, Provider<MyCardDetailInteractor> implProvider) {
    return new LoyaltyCardsModule_ProvideMyCardDetailInteractorFactory(module, implProvider);
  }

  public static MyCardDetailContract.Interactor provideMyCardDetailInteractor(
      LoyaltyCardsModule module, MyCardDetailInteractor interactor) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideMyCardDetailInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
