/*
 * Provides ImageLoader to Dagger by calling KoinModule.providesImageLoader through a shared static
 * helper.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.images.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesImageLoaderFactory implements Factory<ImageLoader> {
  private final KoinModule module;

  public KoinModule_ProvidesImageLoaderFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesImageLoaderFactory create(KoinModule module) {
    return new KoinModule_ProvidesImageLoaderFactory(module);
  }

  public static ImageLoader providesImageLoader(KoinModule instance) {
    // A null from the module causes a NullPointerException with this message, so a null loader
    // never reaches callers.
    return Preconditions.checkNotNull(instance.providesImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ImageLoader get() {
    // This class caches nothing, so each call goes back to the module.
    return providesImageLoader(module);
  }
}
