/*
 * Wraps KoinModule.providesGetUserLocationForPlaceUseCase as a
 * Factory<GetUserLocationForPlaceUseCase>, refusing null values.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.places.domain.usecase.GetUserLocationForPlaceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no GetUserLocationForPlaceUseCase itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesGetUserLocationForPlaceUseCaseFactory implements Factory<GetUserLocationForPlaceUseCase> {
  /**
   * Set by the constructor without a null check; a null module fails at the first get().
   */
  private final KoinModule module;

  public KoinModule_ProvidesGetUserLocationForPlaceUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesGetUserLocationForPlaceUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesGetUserLocationForPlaceUseCaseFactory(module);
  }

  public static GetUserLocationForPlaceUseCase providesGetUserLocationForPlaceUseCase(KoinModule instance) {
    // Throws NullPointerException with the quoted message when the provider returns null;
    // otherwise returns its value.
    return Preconditions.checkNotNull(instance.providesGetUserLocationForPlaceUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetUserLocationForPlaceUseCase get() {
    // Shares the static helper's null check.
    return providesGetUserLocationForPlaceUseCase(module);
  }
}
