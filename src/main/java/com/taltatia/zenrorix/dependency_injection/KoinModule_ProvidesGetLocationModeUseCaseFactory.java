/*
 * Adapts KoinModule.providesGetLocationModeUseCase to Factory<GetLocationModeUseCase>,
 * null-checking each value it returns.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.location.domain.usecase.GetLocationModeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no GetLocationModeUseCase itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesGetLocationModeUseCaseFactory implements Factory<GetLocationModeUseCase> {
  /**
   * Captured in the constructor and read on every get().
   */
  private final KoinModule module;

  public KoinModule_ProvidesGetLocationModeUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesGetLocationModeUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesGetLocationModeUseCaseFactory(module);
  }

  public static GetLocationModeUseCase providesGetLocationModeUseCase(KoinModule instance) {
    // Throws NullPointerException with the quoted message when the module returns null; otherwise
    // returns that value.
    return Preconditions.checkNotNull(instance.providesGetLocationModeUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetLocationModeUseCase get() {
    // Delegates to the static helper so both paths enforce the same rule.
    return providesGetLocationModeUseCase(module);
  }
}
