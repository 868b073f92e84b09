/*
 * Supplies GetDistanceToLocationUseCase objects through Dagger's Factory interface, delegating
 * creation to KoinModule and null-checking what comes back.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.location.domain.usecase.GetDistanceToLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no GetDistanceToLocationUseCase itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesGetDistanceToLocationUseCaseFactory implements Factory<GetDistanceToLocationUseCase> {
  /**
   * Set once by the constructor; a null module would only fail later, when get() calls the
   * provider method on it.
   */
  private final KoinModule module;

  public KoinModule_ProvidesGetDistanceToLocationUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesGetDistanceToLocationUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesGetDistanceToLocationUseCaseFactory(module);
  }

  public static GetDistanceToLocationUseCase providesGetDistanceToLocationUseCase(KoinModule instance) {
    // Fails with NullPointerException and the quoted message if
    // providesGetDistanceToLocationUseCase returns null.
    return Preconditions.checkNotNull(instance.providesGetDistanceToLocationUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetDistanceToLocationUseCase get() {
    // Reuses the static helper so the null rule lives in one place.
    return providesGetDistanceToLocationUseCase(module);
  }
}
