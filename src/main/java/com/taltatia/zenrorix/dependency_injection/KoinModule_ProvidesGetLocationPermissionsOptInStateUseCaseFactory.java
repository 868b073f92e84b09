/*
 * Serves GetLocationPermissionOptInStateUseCase through a Factory backed by
 * KoinModule.providesGetLocationPermissionsOptInStateUseCase, rejecting null results.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.location.domain.usecase.GetLocationPermissionOptInStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no GetLocationPermissionOptInStateUseCase itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesGetLocationPermissionsOptInStateUseCaseFactory implements Factory<GetLocationPermissionOptInStateUseCase> {
  private final KoinModule module;

  public KoinModule_ProvidesGetLocationPermissionsOptInStateUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  /**
   * Static factory method; each call returns a new wrapper over the module.
   */
  public static KoinModule_ProvidesGetLocationPermissionsOptInStateUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesGetLocationPermissionsOptInStateUseCaseFactory(module);
  }

  public static GetLocationPermissionOptInStateUseCase providesGetLocationPermissionsOptInStateUseCase(KoinModule instance) {
    // Preconditions.checkNotNull turns a null from the module into NullPointerException with the
    // quoted message, so get() never returns null.
    return Preconditions.checkNotNull(instance.providesGetLocationPermissionsOptInStateUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetLocationPermissionOptInStateUseCase get() {
    // Both get() and direct callers end up in the same checked helper.
    return providesGetLocationPermissionsOptInStateUseCase(module);
  }
}
