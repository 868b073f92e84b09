/*
 * Presents KoinModule.providesGetStoreSuggestionsUseCase as a Factory<GetStoreSuggestionsUseCase>
 * that never hands back null.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.api.portal.domain.usecase.GetStoreSuggestionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no GetStoreSuggestionsUseCase itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesGetStoreSuggestionsUseCaseFactory implements Factory<GetStoreSuggestionsUseCase> {
  /**
   * Sole field, assigned once and read by each get().
   */
  private final KoinModule module;

  public KoinModule_ProvidesGetStoreSuggestionsUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesGetStoreSuggestionsUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesGetStoreSuggestionsUseCaseFactory(module);
  }

  public static GetStoreSuggestionsUseCase providesGetStoreSuggestionsUseCase(KoinModule instance) {
    // Null from the module raises NullPointerException with the quoted message; any other value
    // passes through.
    return Preconditions.checkNotNull(instance.providesGetStoreSuggestionsUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetStoreSuggestionsUseCase get() {
    // Delegation keeps one null rule for both entry points.
    return providesGetStoreSuggestionsUseCase(module);
  }
}
