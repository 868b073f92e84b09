/*
 * Supplies LoginApiImpl to a Dagger graph: create wraps the two Providers, and get pulls a current
 * value from each and hands both to newInstance, which can reach the package-private constructor
 * because it sits in the same package.
 */
package com.taltatia.zenrorix.api.login;

import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginApiImpl_Factory implements Factory<LoginApiImpl> {
  private final Provider<HttpClientBuilder> httpClientBuilderProvider;
  private final Provider<BaseUrlProvider> baseUrlProvider;

  public LoginApiImpl_Factory(
      Provider<HttpClientBuilder> httpClientBuilderProvider,
      Provider<BaseUrlProvider> baseUrlProvider) {
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public LoginApiImpl get() {
    // No instance is kept here: each get call builds a new LoginApiImpl, which in turn builds its
    // own Retrofit instance.
    return newInstance(httpClientBuilderProvider.get(), baseUrlProvider.get());
  }

  public static LoginApiImpl_Factory create(
      Provider<HttpClientBuilder> httpClientBuilderProvider,
      Provider<BaseUrlProvider> baseUrlProvider) {
    return new LoginApiImpl_Factory(httpClientBuilderProvider, baseUrlProvider);
  }

  public static LoginApiImpl newInstance(
      HttpClientBuilder httpClientBuilder, BaseUrlProvider baseUrlProvider) {
    return new LoginApiImpl(httpClientBuilder, baseUrlProvider);
  }
}
