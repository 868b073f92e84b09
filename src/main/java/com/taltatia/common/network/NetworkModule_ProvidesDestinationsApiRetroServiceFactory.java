package com.taltatia.common.network;

import android.support.v4.media.session.MediaSessionCompat;

import com.taltatia.zenrorix.api.destinations.DestinationsApiRetroService;

import i.d.d;

import k.a.a;

/**
 * This is the non-cached counterpart of
 * NetworkModule_ProvidesDestinationsApiRetroServiceCachedFactory. It has the same output type and
 * the same String URL input, so the wiring decides which consumers receive it.
 */
public final class NetworkModule_ProvidesDestinationsApiRetroServiceFactory implements d<DestinationsApiRetroService> {
  private final NetworkModule module;

  private final a<String> destinationsApiUrlProvider;

  private final a<HttpClientBuilder> httpClientBuilderProvider;

  public NetworkModule_ProvidesDestinationsApiRetroServiceFactory(NetworkModule module, a<String> destinationsApiUrlProvider, a<HttpClientBuilder> httpClientBuilderProvider) {
    this.module = module;
    this.destinationsApiUrlProvider = destinationsApiUrlProvider;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
  }

  @Override
  public DestinationsApiRetroService get() {
    // The URL is fetched before the builder, following Java's left-to-right argument order.
    return providesDestinationsApiRetroService(module, destinationsApiUrlProvider.get(), httpClientBuilderProvider.get());
  }

  public static NetworkModule_ProvidesDestinationsApiRetroServiceFactory create(NetworkModule module, a<String> destinationsApiUrlProvider, a<HttpClientBuilder> httpClientBuilderProvider) {
    return new NetworkModule_ProvidesDestinationsApiRetroServiceFactory(module, destinationsApiUrlProvider, httpClientBuilderProvider);
  }

  /**
   * The service passes through MediaSessionCompat.a with the non-null message.
   */
  public static DestinationsApiRetroService providesDestinationsApiRetroService(NetworkModule instance,
      String apiUrl, HttpClientBuilder httpClientBuilder) {
    DestinationsApiRetroService service = instance.providesDestinationsApiRetroService(apiUrl, httpClientBuilder);
    MediaSessionCompat.a(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
