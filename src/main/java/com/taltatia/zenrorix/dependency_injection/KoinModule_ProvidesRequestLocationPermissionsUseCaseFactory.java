/*
 * Provides RequestLocationPermissionsUseCase to Dagger by calling
 * KoinModule.providesRequestLocationPermissionsUseCase. The module is captured once, and both
 * get() and the static helper go through the same null check.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.location.domain.usecase.RequestLocationPermissionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesRequestLocationPermissionsUseCaseFactory implements Factory<RequestLocationPermissionsUseCase> {
  private final KoinModule module;

  public KoinModule_ProvidesRequestLocationPermissionsUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesRequestLocationPermissionsUseCaseFactory create(
      KoinModule module) {
    return new KoinModule_ProvidesRequestLocationPermissionsUseCaseFactory(module);
  }

  public static RequestLocationPermissionsUseCase providesRequestLocationPermissionsUseCase(
      KoinModule instance) {
    // A null use case from the module is turned into a NullPointerException carrying this message,
    // so callers can rely on a non-null result.
    return Preconditions.checkNotNull(instance.providesRequestLocationPermissionsUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RequestLocationPermissionsUseCase get() {
    // This class caches nothing, so every request runs the module method again.
    return providesRequestLocationPermissionsUseCase(module);
  }
}
