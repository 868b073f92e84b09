/*
 * Exposes KoinModule's GetInAppMessageAvailabilityUseCase provider as a Factory, so consumers pull
 * the use case through get() and receive a non-null value or an exception.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.api.portal.domain.usecase.GetInAppMessageAvailabilityUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no GetInAppMessageAvailabilityUseCase itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesGetInAppMessageAvailabilityUseCaseFactory implements Factory<GetInAppMessageAvailabilityUseCase> {
  /**
   * Final reference captured at construction; every get() reads it, and a null here surfaces as
   * NullPointerException on the first get().
   */
  private final KoinModule module;

  public KoinModule_ProvidesGetInAppMessageAvailabilityUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesGetInAppMessageAvailabilityUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesGetInAppMessageAvailabilityUseCaseFactory(module);
  }

  public static GetInAppMessageAvailabilityUseCase providesGetInAppMessageAvailabilityUseCase(KoinModule instance) {
    // Calls the module's provider, then Preconditions.checkNotNull throws with the quoted message
    // if that returned null.
    return Preconditions.checkNotNull(instance.providesGetInAppMessageAvailabilityUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetInAppMessageAvailabilityUseCase get() {
    // Static helper call keeps one null rule for both paths.
    return providesGetInAppMessageAvailabilityUseCase(module);
  }
}
