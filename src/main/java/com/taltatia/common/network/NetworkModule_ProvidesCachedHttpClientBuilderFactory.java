/*
 * Yields an HttpClientBuilder backed by TaltatiaCachedHttpClientBuilder, while
 * NetworkModule_ProvidesHttpClientBuilderFactory yields the same interface type from
 * TaltatiaHttpClientBuilder, so a consumer of HttpClientBuilder gets whichever of the two
 * factories the graph wires to it; get() resolves the impl and calls the static method below.
 */
package com.taltatia.common.network;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvidesCachedHttpClientBuilderFactory implements Factory<HttpClientBuilder> {
  private final NetworkModule module;

  private final Provider<TaltatiaCachedHttpClientBuilder> implProvider;

  public NetworkModule_ProvidesCachedHttpClientBuilderFactory(NetworkModule module, Provider<TaltatiaCachedHttpClientBuilder> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public HttpClientBuilder get() {
    return providesCachedHttpClientBuilder(module, implProvider.get());
  }

  public static NetworkModule_ProvidesCachedHttpClientBuilderFactory create(NetworkModule module, Provider<TaltatiaCachedHttpClientBuilder> implProvider) {
    return new NetworkModule_ProvidesCachedHttpClientBuilderFactory(module, implProvider);
  }

  /**
   * This hands on TaltatiaCachedHttpClientBuilder specifically. The result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static HttpClientBuilder providesCachedHttpClientBuilder(NetworkModule instance,
      TaltatiaCachedHttpClientBuilder impl) {
    // The impl is upcast with no conversion, so the returned builder is the very object the
    // provider returned.
    HttpClientBuilder builder = impl;
    Preconditions.checkNotNullFromProvides(builder);
    return builder;
  }
}
