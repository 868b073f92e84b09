/*
 * Turns KoinModule.providesGetInAppNewsMessageUseCase into a Factory<GetInAppNewsMessageUseCase>
 * whose get() never returns null.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.api.portal.domain.usecase.GetInAppNewsMessageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no GetInAppNewsMessageUseCase itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesGetInAppNewsMessageUseCaseFactory implements Factory<GetInAppNewsMessageUseCase> {
  private final KoinModule module;

  public KoinModule_ProvidesGetInAppNewsMessageUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  /**
   * Static counterpart of the constructor, returning a fresh factory per call.
   */
  public static KoinModule_ProvidesGetInAppNewsMessageUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesGetInAppNewsMessageUseCaseFactory(module);
  }

  public static GetInAppNewsMessageUseCase providesGetInAppNewsMessageUseCase(KoinModule instance) {
    // Null from the module triggers NullPointerException with the quoted text; otherwise the
    // module's object is passed back as is.
    return Preconditions.checkNotNull(instance.providesGetInAppNewsMessageUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetInAppNewsMessageUseCase get() {
    // Shares the static helper, so both routes apply the same check.
    return providesGetInAppNewsMessageUseCase(module);
  }
}
