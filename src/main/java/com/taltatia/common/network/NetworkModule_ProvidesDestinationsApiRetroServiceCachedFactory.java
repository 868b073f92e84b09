package com.taltatia.common.network;

import android.support.v4.media.session.MediaSessionCompat;

import com.taltatia.zenrorix.api.destinations.DestinationsApiRetroService;

import i.d.d;

import k.a.a;

/**
 * Both this factory and NetworkModule_ProvidesDestinationsApiRetroServiceFactory produce
 * DestinationsApiRetroService from a String URL. The type alone does not tell them apart, so the
 * component wiring picks the cached variant.
 */
public final class NetworkModule_ProvidesDestinationsApiRetroServiceCachedFactory implements d<DestinationsApiRetroService> {
  private final NetworkModule module;

  private final a<String> destinationsApiUrlProvider;

  private final a<HttpClientBuilder> httpClientBuilderCachedProvider;

  public NetworkModule_ProvidesDestinationsApiRetroServiceCachedFactory(NetworkModule module, a<String> destinationsApiUrlProvider, a<HttpClientBuilder> httpClientBuilderCachedProvider) {
    this.module = module;
    this.destinationsApiUrlProvider = destinationsApiUrlProvider;
    this.httpClientBuilderCachedProvider = httpClientBuilderCachedProvider;
  }

  @Override
  public DestinationsApiRetroService get() {
    // Arguments are evaluated left to right. The URL is resolved before the cached builder, and a
    // failure there skips the builder provider.
    return providesDestinationsApiRetroServiceCached(module, destinationsApiUrlProvider.get(), httpClientBuilderCachedProvider.get());
  }

  public static NetworkModule_ProvidesDestinationsApiRetroServiceCachedFactory create(NetworkModule module, a<String> destinationsApiUrlProvider, a<HttpClientBuilder> httpClientBuilderCachedProvider) {
    return new NetworkModule_ProvidesDestinationsApiRetroServiceCachedFactory(module, destinationsApiUrlProvider, httpClientBuilderCachedProvider);
  }

  /**
   * The service passes through MediaSessionCompat.a with the non-null message.
   */
  public static DestinationsApiRetroService providesDestinationsApiRetroServiceCached(NetworkModule instance,
      String apiUrl, HttpClientBuilder httpClientBuilderCached) {
    DestinationsApiRetroService service = instance.providesDestinationsApiRetroServiceCached(apiUrl, httpClientBuilderCached);
    MediaSessionCompat.a(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
