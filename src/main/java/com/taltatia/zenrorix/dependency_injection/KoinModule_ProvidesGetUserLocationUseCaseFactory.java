/*
 * Hands GetUserLocationUseCase to Dagger through KoinModule.providesGetUserLocationUseCase. The
 * instance get() and the static method share one path.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.location.domain.usecase.GetUserLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesGetUserLocationUseCaseFactory implements Factory<GetUserLocationUseCase> {
  private final KoinModule module;

  public KoinModule_ProvidesGetUserLocationUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesGetUserLocationUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesGetUserLocationUseCaseFactory(module);
  }

  public static GetUserLocationUseCase providesGetUserLocationUseCase(KoinModule instance) {
    // A null result from the module is turned into a NullPointerException carrying this message
    // instead of being passed on.
    return Preconditions.checkNotNull(instance.providesGetUserLocationUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetUserLocationUseCase get() {
    // Nothing is cached here, so each call reaches the module method again.
    return providesGetUserLocationUseCase(module);
  }
}
