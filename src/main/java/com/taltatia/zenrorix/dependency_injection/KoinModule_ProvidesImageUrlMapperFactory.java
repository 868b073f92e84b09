/*
 * Turns KoinModule.providesImageUrlMapper into a Dagger Factory for ImageUrlMapper, with a static
 * helper for callers that hold the module directly.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.images.scaling.ImageUrlMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesImageUrlMapperFactory implements Factory<ImageUrlMapper> {
  private final KoinModule module;

  public KoinModule_ProvidesImageUrlMapperFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesImageUrlMapperFactory create(KoinModule module) {
    return new KoinModule_ProvidesImageUrlMapperFactory(module);
  }

  public static ImageUrlMapper providesImageUrlMapper(KoinModule instance) {
    // Throws a NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.providesImageUrlMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ImageUrlMapper get() {
    // Calls the module again on every request, with no caching in this class.
    return providesImageUrlMapper(module);
  }
}
