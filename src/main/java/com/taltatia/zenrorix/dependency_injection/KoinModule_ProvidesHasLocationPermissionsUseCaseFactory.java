/*
 * Wraps KoinModule.providesHasLocationPermissionsUseCase as a Dagger Factory. The module is
 * captured once at construction and used on each request.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.location.domain.usecase.HasLocationPermissionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesHasLocationPermissionsUseCaseFactory implements Factory<HasLocationPermissionsUseCase> {
  private final KoinModule module;

  public KoinModule_ProvidesHasLocationPermissionsUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesHasLocationPermissionsUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesHasLocationPermissionsUseCaseFactory(module);
  }

  public static HasLocationPermissionsUseCase providesHasLocationPermissionsUseCase(KoinModule instance) {
    // When the module returns null, this throws a NullPointerException with the given message
    // rather than returning null to the caller.
    return Preconditions.checkNotNull(instance.providesHasLocationPermissionsUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HasLocationPermissionsUseCase get() {
    // The module method runs anew on each get(), because the factory keeps no instance of its own.
    return providesHasLocationPermissionsUseCase(module);
  }
}
