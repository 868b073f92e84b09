/*
 * Exposes GetUserLocationChangeUseCase via Factory, obtained from
 * KoinModule.providesGetUserLocationChangeUseCase and null-checked.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.location.domain.usecase.GetUserLocationChangeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no GetUserLocationChangeUseCase itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesGetUserLocationChangeUseCaseFactory implements Factory<GetUserLocationChangeUseCase> {
  private final KoinModule module;

  public KoinModule_ProvidesGetUserLocationChangeUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  /**
   * Static route to a new factory, equal to calling the constructor.
   */
  public static KoinModule_ProvidesGetUserLocationChangeUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesGetUserLocationChangeUseCaseFactory(module);
  }

  public static GetUserLocationChangeUseCase providesGetUserLocationChangeUseCase(KoinModule instance) {
    // Callable without an instance; Preconditions.checkNotNull throws NullPointerException with
    // the quoted message if the module returns null.
    return Preconditions.checkNotNull(instance.providesGetUserLocationChangeUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetUserLocationChangeUseCase get() {
    // Reuses the static helper so the check is identical.
    return providesGetUserLocationChangeUseCase(module);
  }
}
