package com.taltatia.zenrorix.loyaltycards;

import android.support.v4.media.session.MediaSessionCompat;

import com.taltatia.common.network.ILoyaltyProgramHeaderParams;
import com.taltatia.common.network.LoyaltyProgramHeaderParams;

import i.d.d;

import k.a.a;

/**
 * Calls the module again on every get(); nothing is cached here, so any sharing of the result is
 * up to implProvider or the module.
 */
public final class LoyaltyCardsModule_ProvideLoyaltyCardsHeaderParamsFactory implements d<ILoyaltyProgramHeaderParams> {
  private final LoyaltyCardsModule module;

  private final a<LoyaltyProgramHeaderParams> implProvider;

  public LoyaltyCardsModule_ProvideLoyaltyCardsHeaderParamsFactory(LoyaltyCardsModule module,
      a<LoyaltyProgramHeaderParams> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ILoyaltyProgramHeaderParams get() {
    return provideLoyaltyCardsHeaderParams(module, implProvider.get());
  }

  public static LoyaltyCardsModule_ProvideLoyaltyCardsHeaderParamsFactory create(
      LoyaltyCardsModule module, a<LoyaltyProgramHeaderParams> implProvider) {
    return new LoyaltyCardsModule_ProvideLoyaltyCardsHeaderParamsFactory(module, implProvider);
  }

  /**
   * Static so the same module call and check can run without a factory instance.
   */
  public static ILoyaltyProgramHeaderParams provideLoyaltyCardsHeaderParams(LoyaltyCardsModule instance,
      LoyaltyProgramHeaderParams impl) {
    ILoyaltyProgramHeaderParams params = instance.provideLoyaltyCardsHeaderParams(impl);
    // Null check for the provided value
    MediaSessionCompat.a(params, "Cannot return null from a non-@Nullable @Provides method");
    // Only reached once the check above has passed for params.
    return params;
  }
}
