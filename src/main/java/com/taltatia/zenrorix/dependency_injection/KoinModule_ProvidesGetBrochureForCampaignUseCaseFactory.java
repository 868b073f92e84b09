/*
 * Lets Dagger obtain GetBrochureForCampaignUseCase from a KoinModule. The module is fixed at
 * construction and asked afresh each time.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.api.portal.domain.usecase.GetBrochureForCampaignUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no GetBrochureForCampaignUseCase itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesGetBrochureForCampaignUseCaseFactory implements Factory<GetBrochureForCampaignUseCase> {
  private final KoinModule module;

  public KoinModule_ProvidesGetBrochureForCampaignUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesGetBrochureForCampaignUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesGetBrochureForCampaignUseCaseFactory(module);
  }

  public static GetBrochureForCampaignUseCase providesGetBrochureForCampaignUseCase(KoinModule instance) {
    // Throws a NullPointerException with this message when the module returns null, so no caller
    // receives a null use case.
    return Preconditions.checkNotNull(instance.providesGetBrochureForCampaignUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetBrochureForCampaignUseCase get() {
    // Goes through the static method, so get() and direct static callers apply the same null
    // check.
    return providesGetBrochureForCampaignUseCase(module);
  }
}
