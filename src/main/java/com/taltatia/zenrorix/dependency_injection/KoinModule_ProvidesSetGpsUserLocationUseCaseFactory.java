/*
 * Supplies SetGpsUserLocationUseCase via Factory, delegating to
 * KoinModule.providesSetGpsUserLocationUseCase and rejecting null.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.location.domain.usecase.SetGpsUserLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no SetGpsUserLocationUseCase itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesSetGpsUserLocationUseCaseFactory implements Factory<SetGpsUserLocationUseCase> {
  private final KoinModule module;

  public KoinModule_ProvidesSetGpsUserLocationUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  /**
   * Static creator matching the constructor; one new factory per call.
   */
  public static KoinModule_ProvidesSetGpsUserLocationUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesSetGpsUserLocationUseCaseFactory(module);
  }

  public static SetGpsUserLocationUseCase providesSetGpsUserLocationUseCase(KoinModule instance) {
    // Returns the module's value, or throws NullPointerException with the quoted message if it is
    // null.
    return Preconditions.checkNotNull(instance.providesSetGpsUserLocationUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SetGpsUserLocationUseCase get() {
    // Same null check whether reached statically or via get().
    return providesSetGpsUserLocationUseCase(module);
  }
}
