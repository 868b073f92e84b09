/*
 * Builds KrakenApiImpl objects from an AuthenticatedOkHttpClient and an ApiConfigProvider, reading
 * both from providers each time get is called. The factory keeps no instance itself. It is
 * ApiModule's scoped binding of KrakenApi to KrakenApiImpl that gives KrakenApi requests one
 * shared object per ApplicationScope component.
 */
package com.taltatia.zenrorix.api.kraken;

import com.taltatia.network.client.AuthenticatedOkHttpClient;
import com.taltatia.network.config.ApiConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KrakenApiImpl_Factory implements Factory<KrakenApiImpl> {
  private final Provider<AuthenticatedOkHttpClient> authenticatedOkHttpClientProvider;

  private final Provider<ApiConfigProvider> apiConfigProvider;

  public KrakenApiImpl_Factory(
      Provider<AuthenticatedOkHttpClient> authenticatedOkHttpClientProvider,
      Provider<ApiConfigProvider> apiConfigProvider) {
    this.authenticatedOkHttpClientProvider = authenticatedOkHttpClientProvider;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public KrakenApiImpl get() {
    // The client provider is read before the config provider, so if the client's get throws, the
    // config's get never runs and no KrakenApiImpl is built.
    return newInstance(authenticatedOkHttpClientProvider.get(), apiConfigProvider.get());
  }

  public static KrakenApiImpl_Factory create(
      Provider<AuthenticatedOkHttpClient> authenticatedOkHttpClientProvider,
      Provider<ApiConfigProvider> apiConfigProvider) {
    return new KrakenApiImpl_Factory(authenticatedOkHttpClientProvider, apiConfigProvider);
  }

  /**
   * Calls the constructor directly with values already in hand, which lets callers build a
   * KrakenApiImpl without going through any provider.
   */
  public static KrakenApiImpl newInstance(AuthenticatedOkHttpClient authenticatedOkHttpClient,
      ApiConfigProvider apiConfigProvider) {
    return new KrakenApiImpl(authenticatedOkHttpClient, apiConfigProvider);
  }
}
