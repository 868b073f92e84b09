/*
 * Dagger factory where create only stores the provider, and each get asks it for a
 * GlobalAccountHeaderParams and builds a new interceptor around it.
 */
package com.taltatia.common.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalAccountHeadersInterceptor_Factory implements Factory<GlobalAccountHeadersInterceptor> {

  private final Provider<GlobalAccountHeaderParams> headerParamsProvider;

  public GlobalAccountHeadersInterceptor_Factory(Provider<GlobalAccountHeaderParams> headerParamsProvider) {
    this.headerParamsProvider = headerParamsProvider;
  }

  @Override
  public GlobalAccountHeadersInterceptor get() {
    return newInstance(headerParamsProvider.get());
  }

  public static GlobalAccountHeadersInterceptor_Factory create(Provider<GlobalAccountHeaderParams> headerParamsProvider) {
    return new GlobalAccountHeadersInterceptor_Factory(headerParamsProvider);
  }

  /**
   * Skips the provider, so a caller already holding a GlobalAccountHeaderParams builds the
   * interceptor directly, and nothing here checks it for null.
   */
  public static GlobalAccountHeadersInterceptor newInstance(GlobalAccountHeaderParams headerParams) {
    return new GlobalAccountHeadersInterceptor(headerParams);
  }
}
