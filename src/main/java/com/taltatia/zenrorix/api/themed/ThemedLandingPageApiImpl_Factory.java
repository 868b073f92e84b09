package com.taltatia.zenrorix.api.themed;

import com.taltatia.common.network.HttpClientBuilder;

import i.d.d;

import k.a.a;

/**
 * Each get() reads both providers again and builds a new ThemedLandingPageApiImpl; the factory
 * keeps no instance.
 */
public final class ThemedLandingPageApiImpl_Factory implements d<ThemedLandingPageApiImpl> {
  private final a<HttpClientBuilder> httpClientBuilderProvider;

  private final a<String> destinationsApiUrlProvider;

  public ThemedLandingPageApiImpl_Factory(
      a<HttpClientBuilder> httpClientBuilderProvider, a<String> destinationsApiUrlProvider) {
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.destinationsApiUrlProvider = destinationsApiUrlProvider;
  }

  @Override
  public ThemedLandingPageApiImpl get() {
    return newInstance(
        httpClientBuilderProvider.get(), destinationsApiUrlProvider.get());
  }

  public static ThemedLandingPageApiImpl_Factory create(
      a<HttpClientBuilder> httpClientBuilderProvider, a<String> destinationsApiUrlProvider) {
    return new ThemedLandingPageApiImpl_Factory(
        httpClientBuilderProvider, destinationsApiUrlProvider);
  }

  /**
   * Builds an instance straight from the given values, without any provider.
   */
  public static ThemedLandingPageApiImpl newInstance(
      HttpClientBuilder httpClientBuilder, String destinationsApiUrl) {
    return new ThemedLandingPageApiImpl(httpClientBuilder, destinationsApiUrl);
  }
}
