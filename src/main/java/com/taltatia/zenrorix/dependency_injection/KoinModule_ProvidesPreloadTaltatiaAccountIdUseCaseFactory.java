/*
 * Exposes KoinModule.providesPreloadTaltatiaAccountIdUseCase as a Dagger Factory. The module is
 * captured once in the constructor, and both get() and the static helper route through the same
 * checked call.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.api.global_account.domain.usecase.PreloadTaltatiaAccountIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesPreloadTaltatiaAccountIdUseCaseFactory implements Factory<PreloadTaltatiaAccountIdUseCase> {
  private final KoinModule module;

  public KoinModule_ProvidesPreloadTaltatiaAccountIdUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesPreloadTaltatiaAccountIdUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesPreloadTaltatiaAccountIdUseCaseFactory(module);
  }

  public static PreloadTaltatiaAccountIdUseCase providesPreloadTaltatiaAccountIdUseCase(KoinModule instance) {
    // A null use case from the module is never returned; checkNotNull throws a
    // NullPointerException carrying this message instead.
    return Preconditions.checkNotNull(instance.providesPreloadTaltatiaAccountIdUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PreloadTaltatiaAccountIdUseCase get() {
    // Each request runs the module method again, because this class stores no result.
    return providesPreloadTaltatiaAccountIdUseCase(module);
  }
}
