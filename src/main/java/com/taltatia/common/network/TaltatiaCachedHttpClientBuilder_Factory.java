package com.taltatia.common.network;

import com.taltatia.api.content.authenticator.TaltatiaAuthenticator;
import com.taltatia.common.util.DeviceUtils;

import i.d.d;

import k.a.a;

/**
 * Wires five collaborators into TaltatiaCachedHttpClientBuilder. Every parameter type differs, so
 * swapping two arguments fails to compile rather than wiring the wrong object.
 */
public final class TaltatiaCachedHttpClientBuilder_Factory
    implements d<TaltatiaCachedHttpClientBuilder> {
  private final a<HeadersInterceptor> headersInterceptorProvider;

  private final a<TaltatiaAuthenticator> taltatiaAuthenticatorProvider;

  private final a<CacheManager> cacheManagerProvider;

  private final a<DeviceUtils> deviceUtilsProvider;

  private final a<h.e.a.a> chuckInterceptorProvider;

  public TaltatiaCachedHttpClientBuilder_Factory(a<HeadersInterceptor> headersInterceptorProvider,
      a<TaltatiaAuthenticator> taltatiaAuthenticatorProvider,
      a<CacheManager> cacheManagerProvider,
      a<DeviceUtils> deviceUtilsProvider,
      a<h.e.a.a> chuckInterceptorProvider) {
    this.headersInterceptorProvider = headersInterceptorProvider;
    this.taltatiaAuthenticatorProvider = taltatiaAuthenticatorProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.chuckInterceptorProvider = chuckInterceptorProvider;
  }

  @Override
  public TaltatiaCachedHttpClientBuilder get() {
    // A new TaltatiaCachedHttpClientBuilder is constructed on every call; nothing in this factory
    // keeps the result.
    return newInstance(headersInterceptorProvider.get(), taltatiaAuthenticatorProvider.get(), cacheManagerProvider.get(), deviceUtilsProvider.get(), chuckInterceptorProvider.get());
  }

  /**
   * Only stores the five providers; none of them is asked for a value until get runs.
   */
  public static TaltatiaCachedHttpClientBuilder_Factory create(a<HeadersInterceptor> headersInterceptorProvider, a<TaltatiaAuthenticator> taltatiaAuthenticatorProvider, a<CacheManager> cacheManagerProvider, a<DeviceUtils> deviceUtilsProvider, a<h.e.a.a> chuckInterceptorProvider) {
    return new TaltatiaCachedHttpClientBuilder_Factory(headersInterceptorProvider, taltatiaAuthenticatorProvider, cacheManagerProvider, deviceUtilsProvider, chuckInterceptorProvider);
  }

  /**
   * Argument order must match the TaltatiaCachedHttpClientBuilder constructor.
   */
  public static TaltatiaCachedHttpClientBuilder newInstance(HeadersInterceptor headersInterceptor, TaltatiaAuthenticator taltatiaAuthenticator, CacheManager cacheManager, DeviceUtils deviceUtils, h.e.a.a chuckInterceptor) {
    return new TaltatiaCachedHttpClientBuilder(headersInterceptor, taltatiaAuthenticator, cacheManager, deviceUtils, chuckInterceptor);
  }
}
