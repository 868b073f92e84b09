/*
 * Dagger factory for TaltatiaCachedHttpClientBuilder. create and the constructor only store the
 * five providers, and no provider is called until get, which pulls one value from each and passes
 * them to newInstance. It mirrors TaltatiaHttpClientBuilder_Factory with an extra DeviceUtils
 * provider.
 */
package com.taltatia.common.network;

import com.taltatia.api.content.authenticator.TaltatiaAuthenticator;
import com.taltatia.common.util.DeviceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wires five collaborators into TaltatiaCachedHttpClientBuilder. Every parameter type differs, so
 * swapping two arguments fails to compile rather than wiring the wrong object.
 */
public final class TaltatiaCachedHttpClientBuilder_Factory
    implements Factory<TaltatiaCachedHttpClientBuilder> {
  /**
   * Asked once per get call, like the other four providers below.
   */
  private final Provider<HeadersInterceptor> headersInterceptorProvider;

  /**
   * Nothing in this factory checks what this provider returns before it reaches the constructor.
   */
  private final Provider<TaltatiaAuthenticator> taltatiaAuthenticatorProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  /**
   * The one dependency that TaltatiaHttpClientBuilder_Factory does not have.
   */
  private final Provider<DeviceUtils> deviceUtilsProvider;

  /**
   * Its h.e.a.a value goes through unchanged as the fifth constructor argument.
   */
  private final Provider<h.e.a.a> chuckInterceptorProvider;

  /**
   * Stores all five providers as given, and none is checked for null here.
   */
  public TaltatiaCachedHttpClientBuilder_Factory(Provider<HeadersInterceptor> headersInterceptorProvider,
      Provider<TaltatiaAuthenticator> taltatiaAuthenticatorProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<h.e.a.a> chuckInterceptorProvider) {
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
   * Static entry point that wraps the providers without calling any of them.
   */
  public static TaltatiaCachedHttpClientBuilder_Factory create(Provider<HeadersInterceptor> headersInterceptorProvider, Provider<TaltatiaAuthenticator> taltatiaAuthenticatorProvider, Provider<CacheManager> cacheManagerProvider, Provider<DeviceUtils> deviceUtilsProvider, Provider<h.e.a.a> chuckInterceptorProvider) {
    return new TaltatiaCachedHttpClientBuilder_Factory(headersInterceptorProvider, taltatiaAuthenticatorProvider, cacheManagerProvider, deviceUtilsProvider, chuckInterceptorProvider);
  }

  /**
   * Argument order must match the TaltatiaCachedHttpClientBuilder constructor.
   */
  public static TaltatiaCachedHttpClientBuilder newInstance(HeadersInterceptor headersInterceptor, TaltatiaAuthenticator taltatiaAuthenticator, CacheManager cacheManager, DeviceUtils deviceUtils, h.e.a.a chuckInterceptor) {
    return new TaltatiaCachedHttpClientBuilder(headersInterceptor, taltatiaAuthenticator, cacheManager, deviceUtils, chuckInterceptor);
  }
}
