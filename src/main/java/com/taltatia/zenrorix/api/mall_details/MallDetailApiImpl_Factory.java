/*
 * Provides MallDetailApiImpl to Dagger: create stores the base-URL and HTTP-client-builder
 * Providers, and get reads both and passes them to newInstance in constructor order, base URL
 * first.
 */
package com.taltatia.zenrorix.api.mall_details;

import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MallDetailApiImpl_Factory implements Factory<MallDetailApiImpl> {
  private final Provider<BaseUrlProvider> baseUrlProvider;

  private final Provider<HttpClientBuilder> taltatiaHttpClientBuilderProvider;

  public MallDetailApiImpl_Factory(
      Provider<BaseUrlProvider> baseUrlProvider,
      Provider<HttpClientBuilder> taltatiaHttpClientBuilderProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.taltatiaHttpClientBuilderProvider = taltatiaHttpClientBuilderProvider;
  }

  @Override
  public MallDetailApiImpl get() {
    // No caching happens here: each get builds a new MallDetailApiImpl with its own Retrofit
    // service and its own empty response cache, so cached responses are shared only if the graph
    // reuses one instance.
    return newInstance(baseUrlProvider.get(), taltatiaHttpClientBuilderProvider.get());
  }

  public static MallDetailApiImpl_Factory create(
      Provider<BaseUrlProvider> baseUrlProvider,
      Provider<HttpClientBuilder> taltatiaHttpClientBuilderProvider) {
    return new MallDetailApiImpl_Factory(baseUrlProvider, taltatiaHttpClientBuilderProvider);
  }

  public static MallDetailApiImpl newInstance(
      BaseUrlProvider baseUrlProvider, HttpClientBuilder taltatiaHttpClientBuilder) {
    return new MallDetailApiImpl(baseUrlProvider, taltatiaHttpClientBuilder);
  }
}
