package com.taltatia.zenrorix.api.v2;

import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;

import i.d.d;

import k.a.a;

/**
 * Each get() reads both providers and builds a new ContentApiV2Impl; the factory caches nothing
 * itself.
 */
public final class ContentApiV2Impl_Factory implements d<ContentApiV2Impl> {
  private final a<HttpClientBuilder> httpClientBuilderProvider;

  private final a<BaseUrlProvider> baseUrlProvider;

  public ContentApiV2Impl_Factory(
      a<HttpClientBuilder> httpClientBuilderProvider, a<BaseUrlProvider> baseUrlProvider) {
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public ContentApiV2Impl get() {
    return newInstance(httpClientBuilderProvider.get(), baseUrlProvider.get());
  }

  public static ContentApiV2Impl_Factory create(
      a<HttpClientBuilder> httpClientBuilderProvider, a<BaseUrlProvider> baseUrlProvider) {
    return new ContentApiV2Impl_Factory(httpClientBuilderProvider, baseUrlProvider);
  }

  /**
   * Builds an instance straight from the given values, without any provider.
   */
  public static ContentApiV2Impl newInstance(
      HttpClientBuilder httpClientBuilder, BaseUrlProvider baseUrlProvider) {
    return new ContentApiV2Impl(httpClientBuilder, baseUrlProvider);
  }
}
