package com.taltatia.zenrorix.api.login;

import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;

import i.d.d;

import k.a.a;

/**
 * Every get() builds a new LoginApiImpl from fresh provider values, so instances are not shared
 * through this factory.
 */
public final class LoginApiImpl_Factory implements d<LoginApiImpl> {
  private final a<HttpClientBuilder> httpClientBuilderProvider;
  private final a<BaseUrlProvider> baseUrlProvider;

  public LoginApiImpl_Factory(
      a<HttpClientBuilder> httpClientBuilderProvider,
      a<BaseUrlProvider> baseUrlProvider) {
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public LoginApiImpl get() {
    // The argument order must match the LoginApiImpl constructor: client builder first, then base
    // URL provider.
    return newInstance(httpClientBuilderProvider.get(), baseUrlProvider.get());
  }

  public static LoginApiImpl_Factory create(
      a<HttpClientBuilder> httpClientBuilderProvider,
      a<BaseUrlProvider> baseUrlProvider) {
    return new LoginApiImpl_Factory(httpClientBuilderProvider, baseUrlProvider);
  }

  /**
   * Static, so callers that already hold both dependencies can skip the providers.
   */
  public static LoginApiImpl newInstance(
      HttpClientBuilder httpClientBuilder, BaseUrlProvider baseUrlProvider) {
    return new LoginApiImpl(httpClientBuilder, baseUrlProvider);
  }
}
