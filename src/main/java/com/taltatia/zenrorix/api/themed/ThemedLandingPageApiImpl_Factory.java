/*
 * Dagger factory for ThemedLandingPageApiImpl that holds providers for the HTTP client builder and
 * the API URL. It resolves both providers on each get call and passes the values to the
 * constructor.
 */
package com.taltatia.zenrorix.api.themed;

import com.taltatia.common.network.HttpClientBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemedLandingPageApiImpl_Factory implements Factory<ThemedLandingPageApiImpl> {
  private final Provider<HttpClientBuilder> httpClientBuilderProvider;

  private final Provider<String> destinationsApiUrlProvider;

  public ThemedLandingPageApiImpl_Factory(
      Provider<HttpClientBuilder> httpClientBuilderProvider, Provider<String> destinationsApiUrlProvider) {
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.destinationsApiUrlProvider = destinationsApiUrlProvider;
  }

  @Override
  public ThemedLandingPageApiImpl get() {
    return newInstance(
        httpClientBuilderProvider.get(), destinationsApiUrlProvider.get());
  }

  public static ThemedLandingPageApiImpl_Factory create(
      Provider<HttpClientBuilder> httpClientBuilderProvider, Provider<String> destinationsApiUrlProvider) {
    return new ThemedLandingPageApiImpl_Factory(
        httpClientBuilderProvider, destinationsApiUrlProvider);
  }

  /**
   * Constructs an instance straight from resolved values, with no providers involved.
   */
  public static ThemedLandingPageApiImpl newInstance(
      HttpClientBuilder httpClientBuilder, String destinationsApiUrl) {
    return new ThemedLandingPageApiImpl(httpClientBuilder, destinationsApiUrl);
  }
}
