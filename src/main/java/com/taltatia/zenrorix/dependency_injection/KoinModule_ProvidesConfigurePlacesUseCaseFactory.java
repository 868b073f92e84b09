/*
 * Gives the graph a ConfigurePlacesUseCase through Factory.get(), which hands each request to the
 * held module's providesConfigurePlacesUseCase. Because get() and the static method both delegate,
 * instance reuse is the module's concern.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.places.domain.usecase.ConfigurePlacesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesConfigurePlacesUseCaseFactory
    implements Factory<ConfigurePlacesUseCase> {
  private final KoinModule module;

  public KoinModule_ProvidesConfigurePlacesUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesConfigurePlacesUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesConfigurePlacesUseCaseFactory(module);
  }

  public static ConfigurePlacesUseCase providesConfigurePlacesUseCase(KoinModule instance) {
    // A null use case fails fast with a NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(instance.providesConfigurePlacesUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConfigurePlacesUseCase get() {
    return providesConfigurePlacesUseCase(module);
  }
}
