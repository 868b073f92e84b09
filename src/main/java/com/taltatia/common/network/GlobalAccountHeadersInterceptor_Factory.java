package com.taltatia.common.network;

import i.d.d;

import k.a.a;

/**
 * Each get call creates a new interceptor around the current provider value.
 */
public final class GlobalAccountHeadersInterceptor_Factory implements d<GlobalAccountHeadersInterceptor> {

  private final a<GlobalAccountHeaderParams> headerParamsProvider;

  public GlobalAccountHeadersInterceptor_Factory(a<GlobalAccountHeaderParams> headerParamsProvider) {
    this.headerParamsProvider = headerParamsProvider;
  }

  @Override
  public GlobalAccountHeadersInterceptor get() {
    return newInstance(headerParamsProvider.get());
  }

  public static GlobalAccountHeadersInterceptor_Factory create(a<GlobalAccountHeaderParams> headerParamsProvider) {
    return new GlobalAccountHeadersInterceptor_Factory(headerParamsProvider);
  }

  /**
   * Takes the parameters directly. No instance is shared between calls.
   */
  public static GlobalAccountHeadersInterceptor newInstance(GlobalAccountHeaderParams headerParams) {
    return new GlobalAccountHeadersInterceptor(headerParams);
  }
}
