package com.taltatia.common.network;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import i.d.d;

import k.a.a;

/**
 * Derives the URL from the provided Context. The module is consulted on every get().
 */
public final class NetworkModule_ProvidesDestinationsApiUrlFactory implements d<String> {
  private final NetworkModule module;

  private final a<Context> contextProvider;

  public NetworkModule_ProvidesDestinationsApiUrlFactory(NetworkModule module, a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providesDestinationsApiUrl(module, contextProvider.get());
  }

  public static NetworkModule_ProvidesDestinationsApiUrlFactory create(NetworkModule module, a<Context> contextProvider) {
    return new NetworkModule_ProvidesDestinationsApiUrlFactory(module, contextProvider);
  }

  public static String providesDestinationsApiUrl(NetworkModule instance, Context context) {
    String url = instance.providesDestinationsApiUrl(context);
    // The cast fixes which overload of MediaSessionCompat.a is chosen, so the String result goes
    // through the Object parameter like the other factories.
    MediaSessionCompat.a((Object) url, "Cannot return null from a non-@Nullable @Provides method");
    return url;
  }
}
