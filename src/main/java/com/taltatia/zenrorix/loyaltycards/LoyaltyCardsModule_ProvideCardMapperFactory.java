/*
 * Supplies IMyCardMapper by taking a MyCardMapper from implProvider and returning it through the
 * module's provideCardMapper, so injection sites see only the interface.
 */
package com.taltatia.zenrorix.loyaltycards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyCardsModule_ProvideCardMapperFactory
    implements
        Factory<IMyCardMapper> {
  private final LoyaltyCardsModule module;

  private final Provider<MyCardMapper> implProvider;

  public LoyaltyCardsModule_ProvideCardMapperFactory(
      LoyaltyCardsModule module,
      Provider<MyCardMapper> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IMyCardMapper get() {
    return provideCardMapper(module, implProvider.get());
  }

  public static LoyaltyCardsModule_ProvideCardMapperFactory create(
      LoyaltyCardsModule module,
      Provider<MyCardMapper> implProvider) {
    return new LoyaltyCardsModule_ProvideCardMapperFactory(module, implProvider);
  }

  /**
   * Usable without a factory instance; a null from the module method raises a NullPointerException
   * with the message below.
   */
  public static IMyCardMapper provideCardMapper(LoyaltyCardsModule module, MyCardMapper impl) {
    return Preconditions.checkNotNull(
        module.provideCardMapper(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
