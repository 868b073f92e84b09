/*
 * Bridges KoinModule.providesGetInAppBlockingMessageUseCase into a
 * Factory<GetInAppBlockingMessageUseCase> that yields a non-null value or an exception.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.api.portal.domain.usecase.GetInAppBlockingMessageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no GetInAppBlockingMessageUseCase itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesGetInAppBlockingMessageUseCaseFactory implements Factory<GetInAppBlockingMessageUseCase> {
  private final KoinModule module;

  public KoinModule_ProvidesGetInAppBlockingMessageUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  /**
   * Equivalent to calling the constructor; no validation of the module happens here.
   */
  public static KoinModule_ProvidesGetInAppBlockingMessageUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesGetInAppBlockingMessageUseCaseFactory(module);
  }

  public static GetInAppBlockingMessageUseCase providesGetInAppBlockingMessageUseCase(KoinModule instance) {
    // Any null from the module becomes a NullPointerException with the given message rather than a
    // null return.
    return Preconditions.checkNotNull(instance.providesGetInAppBlockingMessageUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetInAppBlockingMessageUseCase get() {
    // Goes through the static helper, keeping the null check identical for both call paths.
    return providesGetInAppBlockingMessageUseCase(module);
  }
}
