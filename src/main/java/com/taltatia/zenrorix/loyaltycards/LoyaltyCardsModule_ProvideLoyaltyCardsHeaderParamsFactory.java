/*
 * Supplies an ILoyaltyProgramHeaderParams. It resolves a LoyaltyProgramHeaderParams from its
 * provider and passes it to the module's provideLoyaltyCardsHeaderParams method. get delegates to
 * the static helper, which rejects a null result.
 */
package com.taltatia.zenrorix.loyaltycards;

import dagger.internal.Preconditions;

import com.taltatia.common.network.ILoyaltyProgramHeaderParams;
import com.taltatia.common.network.LoyaltyProgramHeaderParams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyCardsModule_ProvideLoyaltyCardsHeaderParamsFactory implements Factory<ILoyaltyProgramHeaderParams> {
  private final LoyaltyCardsModule module;

  private final Provider<LoyaltyProgramHeaderParams> implProvider;

  public LoyaltyCardsModule_ProvideLoyaltyCardsHeaderParamsFactory(LoyaltyCardsModule module,
      Provider<LoyaltyProgramHeaderParams> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ILoyaltyProgramHeaderParams get() {
    // The implementation is fetched again on each get call; whether that gives a fresh object
    // depends on how its provider is bound.
    return provideLoyaltyCardsHeaderParams(module, implProvider.get());
  }

  public static LoyaltyCardsModule_ProvideLoyaltyCardsHeaderParamsFactory create(
      LoyaltyCardsModule module, Provider<LoyaltyProgramHeaderParams> implProvider) {
    return new LoyaltyCardsModule_ProvideLoyaltyCardsHeaderParamsFactory(module, implProvider);
  }

  public static ILoyaltyProgramHeaderParams provideLoyaltyCardsHeaderParams(LoyaltyCardsModule instance,
      LoyaltyProgramHeaderParams impl) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so null
    // is never returned as the provided value.
    ILoyaltyProgramHeaderParams params = instance.provideLoyaltyCardsHeaderParams(impl);
    // Null check for the provided value
    Preconditions.checkNotNullFromProvides(params);
    return params;
  }
}
