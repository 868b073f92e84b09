/*
 * Provides GetLastUserLocationUseCase via Factory by asking
 * KoinModule.providesGetLastUserLocationUseCase and rejecting null.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no GetLastUserLocationUseCase itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesGetLastUserLocationUseCaseFactory implements Factory<GetLastUserLocationUseCase> {
  private final KoinModule module;

  public KoinModule_ProvidesGetLastUserLocationUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  /**
   * Builds a new factory around the module; same effect as the constructor.
   */
  public static KoinModule_ProvidesGetLastUserLocationUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesGetLastUserLocationUseCaseFactory(module);
  }

  public static GetLastUserLocationUseCase providesGetLastUserLocationUseCase(KoinModule instance) {
    // Usable without a factory; a null from the module raises NullPointerException with the quoted
    // message.
    return Preconditions.checkNotNull(instance.providesGetLastUserLocationUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetLastUserLocationUseCase get() {
    // One shared null check for both static and instance access.
    return providesGetLastUserLocationUseCase(module);
  }
}
