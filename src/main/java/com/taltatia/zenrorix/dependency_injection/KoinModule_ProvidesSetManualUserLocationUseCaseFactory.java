/*
 * Serves SetManualUserLocationUseCase through Factory by asking
 * KoinModule.providesSetManualUserLocationUseCase and null-checking the answer.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.location.domain.usecase.SetManualUserLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no SetManualUserLocationUseCase itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesSetManualUserLocationUseCaseFactory implements Factory<SetManualUserLocationUseCase> {
  /**
   * Assigned once in the constructor; a null module would fail only when get() runs.
   */
  private final KoinModule module;

  public KoinModule_ProvidesSetManualUserLocationUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesSetManualUserLocationUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesSetManualUserLocationUseCaseFactory(module);
  }

  public static SetManualUserLocationUseCase providesSetManualUserLocationUseCase(KoinModule instance) {
    // Preconditions.checkNotNull throws NullPointerException with the quoted message on a null
    // provider result.
    return Preconditions.checkNotNull(instance.providesSetManualUserLocationUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SetManualUserLocationUseCase get() {
    // Forwards to the static helper, sharing its check.
    return providesSetManualUserLocationUseCase(module);
  }
}
