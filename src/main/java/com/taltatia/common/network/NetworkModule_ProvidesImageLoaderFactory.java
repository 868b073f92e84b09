package com.taltatia.common.network;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import com.taltatia.common.imageloader.ImageLoader;

import i.d.d;

import k.a.a;

/**
 * Builds the ImageLoader from the provided Context. Each get() asks the module again.
 */
public final class NetworkModule_ProvidesImageLoaderFactory implements d<ImageLoader> {
  private final NetworkModule module;

  private final a<Context> contextProvider;

  public NetworkModule_ProvidesImageLoaderFactory(NetworkModule module, a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    return providesImageLoader(module, contextProvider.get());
  }

  public static NetworkModule_ProvidesImageLoaderFactory create(NetworkModule module, a<Context> contextProvider) {
    return new NetworkModule_ProvidesImageLoaderFactory(module, contextProvider);
  }

  /**
   * The loader passes through MediaSessionCompat.a with the non-null message.
   */
  public static ImageLoader providesImageLoader(NetworkModule instance, Context context) {
    ImageLoader loader = instance.providesImageLoader(context);
    MediaSessionCompat.a(loader, "Cannot return null from a non-@Nullable @Provides method");
    return loader;
  }
}
