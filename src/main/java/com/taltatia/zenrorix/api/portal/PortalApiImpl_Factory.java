/*
 * Builds PortalApiImpl instances from three providers: a plain HTTP client builder, a second
 * builder that becomes the cached one, and the base URL provider. get() asks each provider for a
 * value on every call and constructs a new PortalApiImpl, so each call also creates two new
 * Retrofit services.
 */
package com.taltatia.zenrorix.api.portal;

import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PortalApiImpl_Factory implements Factory<PortalApiImpl> {

  private final Provider<HttpClientBuilder> httpClientBuilderProvider;

  private final Provider<HttpClientBuilder> httpClientBuilderCachedProvider;

  private final Provider<BaseUrlProvider> baseUrlProvider;

  /**
   * Both builder providers have the type HttpClientBuilder, so only argument position tells them
   * apart. Swapping them still compiles but swaps the plain and cached clients.
   */
  public PortalApiImpl_Factory(
      Provider<HttpClientBuilder> httpClientBuilderProvider,
      Provider<HttpClientBuilder> httpClientBuilderCachedProvider,
      Provider<BaseUrlProvider> baseUrlProvider) {
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.httpClientBuilderCachedProvider = httpClientBuilderCachedProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public PortalApiImpl get() {
    return new PortalApiImpl(
        httpClientBuilderProvider.get(),
        httpClientBuilderCachedProvider.get(),
        baseUrlProvider.get());
  }

  public static PortalApiImpl_Factory create(
      Provider<HttpClientBuilder> httpClientBuilderProvider,
      Provider<HttpClientBuilder> httpClientBuilderCachedProvider,
      Provider<BaseUrlProvider> baseUrlProvider) {
    return new PortalApiImpl_Factory(
        httpClientBuilderProvider, httpClientBuilderCachedProvider, baseUrlProvider);
  }

  /**
   * Takes ready values instead of providers, in the same order as the PortalApiImpl constructor.
   */
  public static PortalApiImpl newInstance(
      HttpClientBuilder httpClientBuilder,
      HttpClientBuilder cachedHttpClientBuilder,
      BaseUrlProvider baseUrlProvider) {
    return new PortalApiImpl(httpClientBuilder, cachedHttpClientBuilder, baseUrlProvider);
  }
}
