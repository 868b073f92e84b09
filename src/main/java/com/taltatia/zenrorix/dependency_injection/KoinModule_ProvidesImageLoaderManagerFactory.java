/*
 * Serves ImageLoaderManager from KoinModule.providesImageLoaderManager through Dagger's Factory
 * interface. get() and the static method follow the same path.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.images.ImageLoaderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesImageLoaderManagerFactory implements Factory<ImageLoaderManager> {
  private final KoinModule module;

  public KoinModule_ProvidesImageLoaderManagerFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesImageLoaderManagerFactory create(KoinModule module) {
    return new KoinModule_ProvidesImageLoaderManagerFactory(module);
  }

  public static ImageLoaderManager providesImageLoaderManager(KoinModule instance) {
    // checkNotNull turns a null manager from the module into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.providesImageLoaderManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ImageLoaderManager get() {
    // Each request is forwarded to the module; no result is kept here.
    return providesImageLoaderManager(module);
  }
}
