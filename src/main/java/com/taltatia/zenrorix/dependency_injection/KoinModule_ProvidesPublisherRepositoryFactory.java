/*
 * Wraps KoinModule.providesPublisherRepository as a Dagger Factory for PublisherRepository, with a
 * static method for callers that already hold a module.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.api.content.domain.repository.PublisherRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesPublisherRepositoryFactory implements Factory<PublisherRepository> {
  private final KoinModule module;

  public KoinModule_ProvidesPublisherRepositoryFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesPublisherRepositoryFactory create(KoinModule module) {
    return new KoinModule_ProvidesPublisherRepositoryFactory(module);
  }

  public static PublisherRepository providesPublisherRepository(KoinModule instance) {
    // checkNotNull turns a null repository from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providesPublisherRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublisherRepository get() {
    // Delegates on every call; whether one repository is shared depends on KoinModule.
    return providesPublisherRepository(module);
  }
}
