/*
 * Each get pulls the four providers' values and makes a new TaltatiaHttpClientBuilder whose
 * cachedHttpClient starts null, so the build-once caching holds per builder instance, not across
 * get calls.
 */
package com.taltatia.common.network;

import com.taltatia.api.content.authenticator.TaltatiaAuthenticator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TaltatiaHttpClientBuilder from four providers. The types are distinct, so a swapped
 * argument fails to compile.
 */
public final class TaltatiaHttpClientBuilder_Factory implements Factory<TaltatiaHttpClientBuilder> {
  private final Provider<HeadersInterceptor> headersInterceptorProvider;

  /**
   * This provider may yield null, because the builder's constructor has no null check for it and
   * then leaves the authenticator off the client.
   */
  private final Provider<TaltatiaAuthenticator> taltatiaAuthenticatorProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  /**
   * The builder's constructor throws when this provider's value is null.
   */
  private final Provider<h.e.a.a> chuckInterceptorProvider;

  /**
   * Stores the providers only, and none is called here.
   */
  public TaltatiaHttpClientBuilder_Factory(Provider<HeadersInterceptor> headersInterceptorProvider,
      Provider<TaltatiaAuthenticator> taltatiaAuthenticatorProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<h.e.a.a> chuckInterceptorProvider) {
    this.headersInterceptorProvider = headersInterceptorProvider;
    this.taltatiaAuthenticatorProvider = taltatiaAuthenticatorProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.chuckInterceptorProvider = chuckInterceptorProvider;
  }

  @Override
  public TaltatiaHttpClientBuilder get() {
    // Calls each provider once per get, in constructor order.
    return newInstance(headersInterceptorProvider.get(), taltatiaAuthenticatorProvider.get(), cacheManagerProvider.get(), chuckInterceptorProvider.get());
  }

  /**
   * Static counterpart of the constructor that wraps the providers without calling them.
   */
  public static TaltatiaHttpClientBuilder_Factory create(Provider<HeadersInterceptor> headersInterceptorProvider, Provider<TaltatiaAuthenticator> taltatiaAuthenticatorProvider, Provider<CacheManager> cacheManagerProvider, Provider<h.e.a.a> chuckInterceptorProvider) {
    return new TaltatiaHttpClientBuilder_Factory(headersInterceptorProvider, taltatiaAuthenticatorProvider, cacheManagerProvider, chuckInterceptorProvider);
  }

  /**
   * Argument order must match the TaltatiaHttpClientBuilder constructor.
   */
  public static TaltatiaHttpClientBuilder newInstance(HeadersInterceptor headersInterceptor, TaltatiaAuthenticator taltatiaAuthenticator, CacheManager cacheManager, h.e.a.a chuckInterceptor) {
    return new TaltatiaHttpClientBuilder(headersInterceptor, taltatiaAuthenticator, cacheManager, chuckInterceptor);
  }
}
