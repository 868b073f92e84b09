/*
 * Dagger factory for ContentApiV2Impl that keeps providers for the HTTP client builder and the
 * base URL provider and calls the constructor with their current values.
 */
package com.taltatia.zenrorix.api.v2;

import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentApiV2Impl_Factory implements Factory<ContentApiV2Impl> {
  private final Provider<HttpClientBuilder> httpClientBuilderProvider;

  private final Provider<BaseUrlProvider> baseUrlProvider;

  public ContentApiV2Impl_Factory(
      Provider<HttpClientBuilder> httpClientBuilderProvider, Provider<BaseUrlProvider> baseUrlProvider) {
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public ContentApiV2Impl get() {
    return newInstance(httpClientBuilderProvider.get(), baseUrlProvider.get());
  }

  public static ContentApiV2Impl_Factory create(
      Provider<HttpClientBuilder> httpClientBuilderProvider, Provider<BaseUrlProvider> baseUrlProvider) {
    return new ContentApiV2Impl_Factory(httpClientBuilderProvider, baseUrlProvider);
  }

  /**
   * Builds an instance directly from values that are already resolved, with no providers involved.
   */
  public static ContentApiV2Impl newInstance(
      HttpClientBuilder httpClientBuilder, BaseUrlProvider baseUrlProvider) {
    return new ContentApiV2Impl(httpClientBuilder, baseUrlProvider);
  }
}
