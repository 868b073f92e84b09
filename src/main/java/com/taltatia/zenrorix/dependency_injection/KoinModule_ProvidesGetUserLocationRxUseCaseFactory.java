/*
 * Supplies GetUserLocationRxUseCase to Dagger by delegating to
 * KoinModule.providesGetUserLocationRxUseCase. Both get() and the static helper go through the
 * same null check.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.location.domain.usecase.GetUserLocationRxUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesGetUserLocationRxUseCaseFactory implements Factory<GetUserLocationRxUseCase> {
  private final KoinModule module;

  public KoinModule_ProvidesGetUserLocationRxUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesGetUserLocationRxUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesGetUserLocationRxUseCaseFactory(module);
  }

  public static GetUserLocationRxUseCase providesGetUserLocationRxUseCase(KoinModule instance) {
    // If the module method returns null, Dagger's Preconditions.checkNotNull throws a
    // NullPointerException with this message, so callers never receive null.
    return Preconditions.checkNotNull(instance.providesGetUserLocationRxUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetUserLocationRxUseCase get() {
    // This class stores no result, so every call asks the module again.
    return providesGetUserLocationRxUseCase(module);
  }
}
