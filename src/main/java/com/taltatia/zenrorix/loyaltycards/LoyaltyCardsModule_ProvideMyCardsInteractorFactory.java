/*
 * Supplies MyCardsContract.Interactor: each get() pulls a MyCardsInteractor from
 * myCardsInteractorProvider and hands it to the module's provideMyCardsInteractor. It returns the
 * result once it is known to be non-null.
 */
package com.taltatia.zenrorix.loyaltycards;

import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsContract;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyCardsModule_ProvideMyCardsInteractorFactory
    implements Factory<MyCardsContract.Interactor> {
  private final LoyaltyCardsModule module;

  /**
   * Asked once per get() call; this factory holds no interactor of its own.
   */
  private final Provider<MyCardsInteractor> myCardsInteractorProvider;

  public LoyaltyCardsModule_ProvideMyCardsInteractorFactory(
      LoyaltyCardsModule module, Provider<MyCardsInteractor> myCardsInteractorProvider) {
    this.module = module;
    this.myCardsInteractorProvider = myCardsInteractorProvider;
  }

  @Override
  public MyCardsContract.Interactor get() {
    return provideMyCardsInteractor(module, myCardsInteractorProvider.get());
  }

  /**
   * Only wraps the module and the provider; no interactor is obtained until get().
   */
  public static LoyaltyCardsModule_ProvideMyCardsInteractorFactory
      create(LoyaltyCardsModule module, Provider<MyCardsInteractor> myCardsInteractorProvider) {
    return new LoyaltyCardsModule_ProvideMyCardsInteractorFactory(module, myCardsInteractorProvider);
  }

  public static MyCardsContract.Interactor provideMyCardsInteractor(
      LoyaltyCardsModule module, MyCardsInteractor interactor) {
    // If the module returns null, a NullPointerException with this message is thrown rather than
    // null being injected.
    return Preconditions.checkNotNull(
        module.provideMyCardsInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
