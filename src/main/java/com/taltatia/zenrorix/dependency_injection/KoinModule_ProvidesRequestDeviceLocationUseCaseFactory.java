/*
 * Serves RequestDeviceLocationUseCase from KoinModule.providesRequestDeviceLocationUseCase through
 * Dagger's Factory interface. The module reference is fixed at construction.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.location.domain.usecase.RequestDeviceLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesRequestDeviceLocationUseCaseFactory implements Factory<RequestDeviceLocationUseCase> {
  private final KoinModule module;

  public KoinModule_ProvidesRequestDeviceLocationUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesRequestDeviceLocationUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesRequestDeviceLocationUseCaseFactory(module);
  }

  public static RequestDeviceLocationUseCase providesRequestDeviceLocationUseCase(
      KoinModule instance) {
    // If the module yields null, this throws a NullPointerException with the given message rather
    // than passing null to the caller.
    return Preconditions.checkNotNull(instance.providesRequestDeviceLocationUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RequestDeviceLocationUseCase get() {
    // No use case is kept here, so each get() asks the module again.
    return providesRequestDeviceLocationUseCase(module);
  }
}
