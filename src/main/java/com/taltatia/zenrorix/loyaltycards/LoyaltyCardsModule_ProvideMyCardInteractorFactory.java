/*
 * Supplies MyCardContract.Interactor to Dagger: get() obtains a MyCardInteractor from implProvider
 * and passes it through the module's provideMyCardInteractor, whose result must be non-null.
 */
package com.taltatia.zenrorix.loyaltycards;

import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardContract;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyCardsModule_ProvideMyCardInteractorFactory
    implements Factory<MyCardContract.Interactor> {
  private final LoyaltyCardsModule module;

  /**
   * Source of the concrete interactor; it is asked once per get() call and nothing is cached here.
   */
  private final Provider<MyCardInteractor> implProvider;

  public LoyaltyCardsModule_ProvideMyCardInteractorFactory(
      LoyaltyCardsModule module, Provider<MyCardInteractor> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MyCardContract.Interactor get() {
    return provideMyCardInteractor(module, implProvider.get());
  }

  /**
   * Static entry point that only stores the two arguments.
   */
  public static LoyaltyCardsModule_ProvideMyCardInteractorFactory
      create(LoyaltyCardsModule module, Provider<MyCardInteractor> implProvider) {
    return new LoyaltyCardsModule_ProvideMyCardInteractorFactory(module, implProvider);
  }

  public static MyCardContract.Interactor provideMyCardInteractor(
      LoyaltyCardsModule module, MyCardInteractor interactor) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMyCardInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
