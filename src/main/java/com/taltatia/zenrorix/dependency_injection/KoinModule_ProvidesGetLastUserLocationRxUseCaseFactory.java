/*
 * Wraps KoinModule.providesGetLastUserLocationRxUseCase as a
 * Factory<GetLastUserLocationRxUseCase>, checking each result for null before returning it.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no GetLastUserLocationRxUseCase itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesGetLastUserLocationRxUseCaseFactory implements Factory<GetLastUserLocationRxUseCase> {
  /**
   * Only state the factory has; it is read on every get() and never reassigned.
   */
  private final KoinModule module;

  public KoinModule_ProvidesGetLastUserLocationRxUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesGetLastUserLocationRxUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesGetLastUserLocationRxUseCaseFactory(module);
  }

  public static GetLastUserLocationRxUseCase providesGetLastUserLocationRxUseCase(KoinModule instance) {
    // Preconditions.checkNotNull returns the module's value as is or throws NullPointerException
    // with the quoted message.
    return Preconditions.checkNotNull(instance.providesGetLastUserLocationRxUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetLastUserLocationRxUseCase get() {
    // Static delegation keeps the instance and static paths consistent.
    return providesGetLastUserLocationRxUseCase(module);
  }
}
