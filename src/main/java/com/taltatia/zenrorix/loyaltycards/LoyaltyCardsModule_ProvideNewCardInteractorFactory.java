/*
 * Supplies NewCardContract.Interactor for the add.enter_details package. get() takes a
 * NewCardInteractor from implProvider, passes it to the module's provideNewCardInteractor and
 * returns the result once it is known to be non-null.
 */
package com.taltatia.zenrorix.loyaltycards;

import com.taltatia.zenrorix.loyaltycards.add.enter_details.NewCardContract;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.NewCardInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyCardsModule_ProvideNewCardInteractorFactory
    implements Factory<NewCardContract.Interactor> {
  private final LoyaltyCardsModule module;

  /**
   * Consulted once per get(); nothing is cached in this factory.
   */
  private final Provider<NewCardInteractor> implProvider;

  public LoyaltyCardsModule_ProvideNewCardInteractorFactory(
      LoyaltyCardsModule module, Provider<NewCardInteractor> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NewCardContract.Interactor get() {
    return provideNewCardInteractor(module, implProvider.get());
  }

  /**
   * Stores the arguments only; the module is first called from get() or from the static helper.
   */
  public static LoyaltyCardsModule_ProvideNewCardInteractorFactory
      create(LoyaltyCardsModule module, Provider<NewCardInteractor> implProvider) {
    return new LoyaltyCardsModule_ProvideNewCardInteractorFactory(module, implProvider);
  }

  public static NewCardContract.Interactor provideNewCardInteractor(
      LoyaltyCardsModule module, NewCardInteractor interactor) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideNewCardInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
