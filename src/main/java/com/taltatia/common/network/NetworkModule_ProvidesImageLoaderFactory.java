/*
 * Supplies the ImageLoader that the module creates from an Android Context; get() resolves the
 * Context through contextProvider and forwards it to the static providesImageLoader, which calls
 * the module and null-checks its return.
 */
package com.taltatia.common.network;

import android.content.Context;
import dagger.internal.Preconditions;

import com.taltatia.common.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvidesImageLoaderFactory implements Factory<ImageLoader> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesImageLoaderFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    // No caching happens here, so each call reaches the module with the Context current at that
    // moment.
    return providesImageLoader(module, contextProvider.get());
  }

  public static NetworkModule_ProvidesImageLoaderFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesImageLoaderFactory(module, contextProvider);
  }

  /**
   * The loader passes through Preconditions.checkNotNullFromProvides.
   */
  public static ImageLoader providesImageLoader(NetworkModule instance, Context context) {
    ImageLoader loader = instance.providesImageLoader(context);
    Preconditions.checkNotNullFromProvides(loader);
    return loader;
  }
}
