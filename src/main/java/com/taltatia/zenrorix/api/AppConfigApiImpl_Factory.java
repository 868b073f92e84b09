/*
 * Dagger factory that builds AppConfigApiImpl from two providers, reading a Context and a
 * TaltatiaHttpClientBuilder from them on each get(); newInstance serves callers that already hold
 * both values.
 */
package com.taltatia.zenrorix.api;

import android.content.Context;

import com.taltatia.common.network.TaltatiaHttpClientBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfigApiImpl_Factory implements Factory<AppConfigApiImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<TaltatiaHttpClientBuilder> httpClientBuilderProvider;

  public AppConfigApiImpl_Factory(
      Provider<Context> contextProvider,
      Provider<TaltatiaHttpClientBuilder> httpClientBuilderProvider) {
    this.contextProvider = contextProvider;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
  }

  @Override
  public AppConfigApiImpl get() {
    // Each call constructs a new AppConfigApiImpl, and with it a new service object, because the
    // factory keeps no instance of its own.
    return new AppConfigApiImpl(contextProvider.get(), httpClientBuilderProvider.get());
  }

  /**
   * Wraps the providers in a new factory without reading them; their values are read only in
   * get().
   */
  public static AppConfigApiImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<TaltatiaHttpClientBuilder> httpClientBuilderProvider) {
    return new AppConfigApiImpl_Factory(contextProvider, httpClientBuilderProvider);
  }

  public static AppConfigApiImpl newInstance(
      Context context,
      TaltatiaHttpClientBuilder httpClientBuilder) {
    return new AppConfigApiImpl(context, httpClientBuilder);
  }
}
