/*
 * Supplies a DestinationsApiRetroService from the module's providesDestinationsApiRetroService,
 * feeding it the destinations API URL and an HttpClientBuilder; the static method of the same name
 * can be called directly with both values already in hand.
 */
package com.taltatia.common.network;

import dagger.internal.Preconditions;

import com.taltatia.zenrorix.api.destinations.DestinationsApiRetroService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvidesDestinationsApiRetroServiceFactory implements Factory<DestinationsApiRetroService> {
  private final NetworkModule module;

  private final Provider<String> destinationsApiUrlProvider;

  /**
   * Shares its type with the builder provider of the cached factory, so which builder reaches the
   * module is fixed by the provider passed to create.
   */
  private final Provider<HttpClientBuilder> httpClientBuilderProvider;

  public NetworkModule_ProvidesDestinationsApiRetroServiceFactory(NetworkModule module, Provider<String> destinationsApiUrlProvider, Provider<HttpClientBuilder> httpClientBuilderProvider) {
    this.module = module;
    this.destinationsApiUrlProvider = destinationsApiUrlProvider;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
  }

  @Override
  public DestinationsApiRetroService get() {
    // Both providers are queried on every call, in argument order, so a fresh URL and builder
    // reach the module each time the providers return new ones.
    return providesDestinationsApiRetroService(module, destinationsApiUrlProvider.get(), httpClientBuilderProvider.get());
  }

  public static NetworkModule_ProvidesDestinationsApiRetroServiceFactory create(NetworkModule module, Provider<String> destinationsApiUrlProvider, Provider<HttpClientBuilder> httpClientBuilderProvider) {
    return new NetworkModule_ProvidesDestinationsApiRetroServiceFactory(module, destinationsApiUrlProvider, httpClientBuilderProvider);
  }

  /**
   * The service passes through Preconditions.checkNotNullFromProvides.
   */
  public static DestinationsApiRetroService providesDestinationsApiRetroService(NetworkModule instance,
      String apiUrl, HttpClientBuilder httpClientBuilder) {
    DestinationsApiRetroService service = instance.providesDestinationsApiRetroService(apiUrl, httpClientBuilder);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
