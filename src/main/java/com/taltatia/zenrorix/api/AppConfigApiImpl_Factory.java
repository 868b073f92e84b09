package com.taltatia.zenrorix.api;

import android.content.Context;

import com.taltatia.common.network.TaltatiaHttpClientBuilder;

import i.d.d;

import k.a.a;

public final class AppConfigApiImpl_Factory implements d<AppConfigApiImpl> {
  private final a<Context> contextProvider;

  private final a<TaltatiaHttpClientBuilder> httpClientBuilderProvider;

  public AppConfigApiImpl_Factory(
      a<Context> contextProvider,
      a<TaltatiaHttpClientBuilder> httpClientBuilderProvider) {
    this.contextProvider = contextProvider;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
  }

  /**
   * Each get() asks both providers again and constructs a new AppConfigApiImpl, so every call
   * builds a new service. The context is fetched first.
   */
  @Override
  public AppConfigApiImpl get() {
    return new AppConfigApiImpl(contextProvider.get(), httpClientBuilderProvider.get());
  }

  public static AppConfigApiImpl_Factory create(
      a<Context> contextProvider,
      a<TaltatiaHttpClientBuilder> httpClientBuilderProvider) {
    return new AppConfigApiImpl_Factory(contextProvider, httpClientBuilderProvider);
  }

  /**
   * Skips the providers, for callers that already hold the values.
   */
  public static AppConfigApiImpl newInstance(
      Context context,
      TaltatiaHttpClientBuilder httpClientBuilder) {
    return new AppConfigApiImpl(context, httpClientBuilder);
  }
}
