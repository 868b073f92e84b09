/*
 * Supplies a DestinationsApiRetroService built by the module from a URL string and an
 * HttpClientBuilder. get() resolves both providers, then the static
 * providesDestinationsApiRetroServiceCached hands them to the module method of the same name and
 * null-checks the service. It mirrors NetworkModule_ProvidesDestinationsApiRetroServiceFactory,
 * differing in the module method called and the providers it is given.
 */
package com.taltatia.common.network;

import dagger.internal.Preconditions;

import com.taltatia.zenrorix.api.destinations.DestinationsApiRetroService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvidesDestinationsApiRetroServiceCachedFactory implements Factory<DestinationsApiRetroService> {
  private final NetworkModule module;

  private final Provider<String> destinationsApiUrlProvider;

  /**
   * Typed only as HttpClientBuilder, so which builder arrives depends on the provider passed to
   * create, not on this field.
   */
  private final Provider<HttpClientBuilder> httpClientBuilderCachedProvider;

  public NetworkModule_ProvidesDestinationsApiRetroServiceCachedFactory(NetworkModule module, Provider<String> destinationsApiUrlProvider, Provider<HttpClientBuilder> httpClientBuilderCachedProvider) {
    this.module = module;
    this.destinationsApiUrlProvider = destinationsApiUrlProvider;
    this.httpClientBuilderCachedProvider = httpClientBuilderCachedProvider;
  }

  @Override
  public DestinationsApiRetroService get() {
    // Java evaluates arguments left to right, so the URL is resolved before the builder.
    return providesDestinationsApiRetroServiceCached(module, destinationsApiUrlProvider.get(), httpClientBuilderCachedProvider.get());
  }

  public static NetworkModule_ProvidesDestinationsApiRetroServiceCachedFactory create(NetworkModule module, Provider<String> destinationsApiUrlProvider, Provider<HttpClientBuilder> httpClientBuilderCachedProvider) {
    return new NetworkModule_ProvidesDestinationsApiRetroServiceCachedFactory(module, destinationsApiUrlProvider, httpClientBuilderCachedProvider);
  }

  /**
   * The service passes through Preconditions.checkNotNullFromProvides.
   */
  public static DestinationsApiRetroService providesDestinationsApiRetroServiceCached(NetworkModule instance,
      String apiUrl, HttpClientBuilder httpClientBuilderCached) {
    DestinationsApiRetroService service = instance.providesDestinationsApiRetroServiceCached(apiUrl, httpClientBuilderCached);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
