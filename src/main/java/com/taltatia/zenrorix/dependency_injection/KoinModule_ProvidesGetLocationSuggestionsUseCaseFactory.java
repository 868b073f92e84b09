/*
 * Makes KoinModule.providesGetLocationSuggestionsUseCase available as a
 * Factory<GetLocationSuggestionsUseCase>, failing fast on a null result.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.api.portal.domain.usecase.GetLocationSuggestionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no GetLocationSuggestionsUseCase itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesGetLocationSuggestionsUseCaseFactory implements Factory<GetLocationSuggestionsUseCase> {
  /**
   * Fixed at construction; a null here surfaces as NullPointerException only when get() first
   * runs.
   */
  private final KoinModule module;

  public KoinModule_ProvidesGetLocationSuggestionsUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesGetLocationSuggestionsUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesGetLocationSuggestionsUseCaseFactory(module);
  }

  public static GetLocationSuggestionsUseCase providesGetLocationSuggestionsUseCase(KoinModule instance) {
    // Returns the module's value or throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.providesGetLocationSuggestionsUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetLocationSuggestionsUseCase get() {
    // Forwards to the static helper, sharing its null check.
    return providesGetLocationSuggestionsUseCase(module);
  }
}
