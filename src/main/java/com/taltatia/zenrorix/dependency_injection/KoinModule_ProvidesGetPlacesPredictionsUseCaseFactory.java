/*
 * Supplies GetPlacesPredictionsUseCase through Factory, delegating to
 * KoinModule.providesGetPlacesPredictionsUseCase and checking the result for null.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.places.domain.usecase.GetPlacesPredictionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no GetPlacesPredictionsUseCase itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesGetPlacesPredictionsUseCaseFactory implements Factory<GetPlacesPredictionsUseCase> {
  private final KoinModule module;

  public KoinModule_ProvidesGetPlacesPredictionsUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  /**
   * Same as the constructor, exposed statically; each call yields a new factory.
   */
  public static KoinModule_ProvidesGetPlacesPredictionsUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesGetPlacesPredictionsUseCaseFactory(module);
  }

  public static GetPlacesPredictionsUseCase providesGetPlacesPredictionsUseCase(KoinModule instance) {
    // A null from the module ends in NullPointerException with the quoted message instead of a
    // null return.
    return Preconditions.checkNotNull(instance.providesGetPlacesPredictionsUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetPlacesPredictionsUseCase get() {
    // Same checked helper for instance and static use.
    return providesGetPlacesPredictionsUseCase(module);
  }
}
