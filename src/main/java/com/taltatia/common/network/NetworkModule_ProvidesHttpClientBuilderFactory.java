package com.taltatia.common.network;

import android.support.v4.media.session.MediaSessionCompat;

import i.d.d;

import k.a.a;

/**
 * This is the plain builder variant, with the same HttpClientBuilder output type as the cached
 * factory. Only the wiring tells the two apart.
 */
public final class NetworkModule_ProvidesHttpClientBuilderFactory implements d<HttpClientBuilder> {
  private final NetworkModule module;

  private final a<TaltatiaHttpClientBuilder> implProvider;

  public NetworkModule_ProvidesHttpClientBuilderFactory(NetworkModule module, a<TaltatiaHttpClientBuilder> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public HttpClientBuilder get() {
    return providesHttpClientBuilder(module, implProvider.get());
  }

  public static NetworkModule_ProvidesHttpClientBuilderFactory create(NetworkModule module, a<TaltatiaHttpClientBuilder> implProvider) {
    return new NetworkModule_ProvidesHttpClientBuilderFactory(module, implProvider);
  }

  /**
   * The module receives TaltatiaHttpClientBuilder. The result passes through MediaSessionCompat.a
   * with the non-null message.
   */
  public static HttpClientBuilder providesHttpClientBuilder(NetworkModule instance,
      TaltatiaHttpClientBuilder impl) {
    HttpClientBuilder builder = instance.providesHttpClientBuilder(impl);
    MediaSessionCompat.a(builder, "Cannot return null from a non-@Nullable @Provides method");
    return builder;
  }
}
