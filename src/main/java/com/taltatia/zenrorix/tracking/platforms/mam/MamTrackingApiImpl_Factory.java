/*
 * Dagger factory for MamTrackingApiImpl. Each get resolves a Context and an HttpClientBuilder and
 * constructs a new instance, which builds a new Retrofit client. Sharing a single instance relies
 * on the application-scoped binding in MamModule.
 */
package com.taltatia.zenrorix.tracking.platforms.mam;

import android.content.Context;

import com.taltatia.common.network.HttpClientBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MamTrackingApiImpl_Factory implements Factory<MamTrackingApiImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<HttpClientBuilder> httpClientBuilderProvider;

  public MamTrackingApiImpl_Factory(
      Provider<Context> contextProvider, Provider<HttpClientBuilder> httpClientBuilderProvider) {
    this.contextProvider = contextProvider;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
  }

  @Override
  public MamTrackingApiImpl get() {
    // Both providers are resolved on each call, in constructor parameter order: context first,
    // then the HTTP client builder.
    return newInstance(contextProvider.get(), httpClientBuilderProvider.get());
  }

  public static MamTrackingApiImpl_Factory create(
      Provider<Context> contextProvider, Provider<HttpClientBuilder> httpClientBuilderProvider) {
    return new MamTrackingApiImpl_Factory(contextProvider, httpClientBuilderProvider);
  }

  public static MamTrackingApiImpl newInstance(
      Context context, HttpClientBuilder httpClientBuilder) {
    return new MamTrackingApiImpl(context, httpClientBuilder);
  }
}
