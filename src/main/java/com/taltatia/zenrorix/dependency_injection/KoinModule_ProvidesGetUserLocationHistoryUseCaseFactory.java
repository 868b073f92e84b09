/*
 * Provides GetUserLocationHistoryUseCase through Factory by calling
 * KoinModule.providesGetUserLocationHistoryUseCase and null-checking the result.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.location.domain.usecase.GetUserLocationHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no GetUserLocationHistoryUseCase itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesGetUserLocationHistoryUseCaseFactory implements Factory<GetUserLocationHistoryUseCase> {
  private final KoinModule module;

  public KoinModule_ProvidesGetUserLocationHistoryUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  /**
   * Static equivalent of the constructor; every call builds a new factory.
   */
  public static KoinModule_ProvidesGetUserLocationHistoryUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesGetUserLocationHistoryUseCaseFactory(module);
  }

  public static GetUserLocationHistoryUseCase providesGetUserLocationHistoryUseCase(KoinModule instance) {
    // Preconditions.checkNotNull passes the value back or throws NullPointerException with the
    // quoted message.
    return Preconditions.checkNotNull(instance.providesGetUserLocationHistoryUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetUserLocationHistoryUseCase get() {
    // Same checked path for instance and static callers.
    return providesGetUserLocationHistoryUseCase(module);
  }
}
