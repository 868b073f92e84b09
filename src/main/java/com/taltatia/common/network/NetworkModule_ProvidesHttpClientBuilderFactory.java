/*
 * Supplies the plain HttpClientBuilder binding: get() resolves a TaltatiaHttpClientBuilder, and
 * the static providesHttpClientBuilder lets the module produce the HttpClientBuilder returned from
 * it.
 */
package com.taltatia.common.network;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvidesHttpClientBuilderFactory implements Factory<HttpClientBuilder> {
  private final NetworkModule module;

  private final Provider<TaltatiaHttpClientBuilder> implProvider;

  public NetworkModule_ProvidesHttpClientBuilderFactory(NetworkModule module, Provider<TaltatiaHttpClientBuilder> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public HttpClientBuilder get() {
    // Unlike the cached builder factory, which upcasts its impl itself, this path goes through the
    // module method, so what is returned is whatever that method gives back for the impl.
    return providesHttpClientBuilder(module, implProvider.get());
  }

  public static NetworkModule_ProvidesHttpClientBuilderFactory create(NetworkModule module, Provider<TaltatiaHttpClientBuilder> implProvider) {
    return new NetworkModule_ProvidesHttpClientBuilderFactory(module, implProvider);
  }

  /**
   * The module receives TaltatiaHttpClientBuilder. The result passes through Preconditions.checkNotNullFromProvides
   * with the non-null message.
   */
  public static HttpClientBuilder providesHttpClientBuilder(NetworkModule instance,
      TaltatiaHttpClientBuilder impl) {
    HttpClientBuilder builder = instance.providesHttpClientBuilder(impl);
    Preconditions.checkNotNullFromProvides(builder);
    return builder;
  }
}
