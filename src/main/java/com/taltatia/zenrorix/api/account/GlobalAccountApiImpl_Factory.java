/*
 * Dagger factory for GlobalAccountApiImpl. It holds three providers, and on each get() it reads
 * one value from each, in constructor order, to build a new instance; that instance assembles its
 * own HTTP client and Retrofit service. create wraps the providers, and newInstance builds
 * directly from values already at hand.
 */
package com.taltatia.zenrorix.api.account;

import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.TaltatiaHttpClientBuilder;
import com.taltatia.common.network.GlobalAccountHeadersInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalAccountApiImpl_Factory implements Factory<GlobalAccountApiImpl> {
  private final Provider<TaltatiaHttpClientBuilder> httpClientBuilderProvider;

  private final Provider<BaseUrlProvider> baseUrlProvider;

  private final Provider<GlobalAccountHeadersInterceptor> headersInterceptorProvider;

  public GlobalAccountApiImpl_Factory(
      Provider<TaltatiaHttpClientBuilder> httpClientBuilderProvider,
      Provider<BaseUrlProvider> baseUrlProvider,
      Provider<GlobalAccountHeadersInterceptor> headersInterceptorProvider) {
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.headersInterceptorProvider = headersInterceptorProvider;
  }

  @Override
  public GlobalAccountApiImpl get() {
    // Nothing is cached in the factory, so every get() repeats the whole Retrofit setup done in
    // the constructor.
    return new GlobalAccountApiImpl(
        httpClientBuilderProvider.get(), baseUrlProvider.get(), headersInterceptorProvider.get());
  }

  public static GlobalAccountApiImpl_Factory create(
      Provider<TaltatiaHttpClientBuilder> httpClientBuilderProvider,
      Provider<BaseUrlProvider> baseUrlProvider,
      Provider<GlobalAccountHeadersInterceptor> headersInterceptorProvider) {
    return new GlobalAccountApiImpl_Factory(
        httpClientBuilderProvider, baseUrlProvider, headersInterceptorProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies, with no providers involved.
   */
  public static GlobalAccountApiImpl newInstance(
      TaltatiaHttpClientBuilder httpClientBuilder,
      BaseUrlProvider baseUrlProvider,
      GlobalAccountHeadersInterceptor headersInterceptor) {
    return new GlobalAccountApiImpl(httpClientBuilder, baseUrlProvider, headersInterceptor);
  }
}
