package com.taltatia.common.network;

import android.support.v4.media.session.MediaSessionCompat;

import i.d.d;

import k.a.a;

/**
 * The HttpClientBuilder output type matches NetworkModule_ProvidesHttpClientBuilderFactory. Only
 * the component wiring decides which consumers get this cached variant.
 */
public final class NetworkModule_ProvidesCachedHttpClientBuilderFactory implements d<HttpClientBuilder> {
  private final NetworkModule module;

  private final a<TaltatiaCachedHttpClientBuilder> implProvider;

  public NetworkModule_ProvidesCachedHttpClientBuilderFactory(NetworkModule module, a<TaltatiaCachedHttpClientBuilder> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public HttpClientBuilder get() {
    return providesCachedHttpClientBuilder(module, implProvider.get());
  }

  public static NetworkModule_ProvidesCachedHttpClientBuilderFactory create(NetworkModule module, a<TaltatiaCachedHttpClientBuilder> implProvider) {
    return new NetworkModule_ProvidesCachedHttpClientBuilderFactory(module, implProvider);
  }

  /**
   * The module receives TaltatiaCachedHttpClientBuilder specifically. The result passes through
   * MediaSessionCompat.a with the non-null message.
   */
  public static HttpClientBuilder providesCachedHttpClientBuilder(NetworkModule instance,
      TaltatiaCachedHttpClientBuilder impl) {
    HttpClientBuilder builder = instance.providesCachedHttpClientBuilder(impl);
    MediaSessionCompat.a(builder, "Cannot return null from a non-@Nullable @Provides method");
    return builder;
  }
}
