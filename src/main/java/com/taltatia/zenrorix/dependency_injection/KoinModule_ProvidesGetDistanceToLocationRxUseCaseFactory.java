/*
 * Hands out GetDistanceToLocationRxUseCase instances by calling
 * KoinModule.providesGetDistanceToLocationRxUseCase and refusing a null result.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.location.domain.usecase.GetDistanceToLocationRxUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no GetDistanceToLocationRxUseCase itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesGetDistanceToLocationRxUseCaseFactory implements Factory<GetDistanceToLocationRxUseCase> {
  private final KoinModule module;

  public KoinModule_ProvidesGetDistanceToLocationRxUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  /**
   * Static alternative to the constructor; each call wraps the module in a new factory.
   */
  public static KoinModule_ProvidesGetDistanceToLocationRxUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesGetDistanceToLocationRxUseCaseFactory(module);
  }

  public static GetDistanceToLocationRxUseCase providesGetDistanceToLocationRxUseCase(KoinModule instance) {
    // Preconditions.checkNotNull throws NullPointerException carrying the quoted message when the
    // module returns null, so a null never reaches the caller.
    return Preconditions.checkNotNull(instance.providesGetDistanceToLocationRxUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetDistanceToLocationRxUseCase get() {
    // Routes through the static method so instance and static callers share one null check.
    return providesGetDistanceToLocationRxUseCase(module);
  }
}
