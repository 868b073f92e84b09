/*
 * Serves OfferRepository from KoinModule.providesOfferRepository through Dagger's Factory
 * interface, with get() and the static helper on one path.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.api.content.domain.repository.OfferRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesOfferRepositoryFactory implements Factory<OfferRepository> {
  private final KoinModule module;

  public KoinModule_ProvidesOfferRepositoryFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesOfferRepositoryFactory create(KoinModule module) {
    return new KoinModule_ProvidesOfferRepositoryFactory(module);
  }

  public static OfferRepository providesOfferRepository(KoinModule instance) {
    // checkNotNull rejects a null repository with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.providesOfferRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OfferRepository get() {
    // Calls the module afresh each time; this class caches nothing.
    return providesOfferRepository(module);
  }
}
