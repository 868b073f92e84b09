package com.taltatia.zenrorix.api.mall_details;

import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;

import i.d.d;

import k.a.a;

/**
 * Every get() makes a new MallDetailApiImpl with its own empty response cache.
 */
public final class MallDetailApiImpl_Factory implements d<MallDetailApiImpl> {
  private final a<BaseUrlProvider> baseUrlProvider;

  private final a<HttpClientBuilder> taltatiaHttpClientBuilderProvider;

  public MallDetailApiImpl_Factory(
      a<BaseUrlProvider> baseUrlProvider,
      a<HttpClientBuilder> taltatiaHttpClientBuilderProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.taltatiaHttpClientBuilderProvider = taltatiaHttpClientBuilderProvider;
  }

  @Override
  public MallDetailApiImpl get() {
    // The base URL provider comes first here, unlike the login factory. The order must match the
    // MallDetailApiImpl constructor.
    return newInstance(baseUrlProvider.get(), taltatiaHttpClientBuilderProvider.get());
  }

  public static MallDetailApiImpl_Factory create(
      a<BaseUrlProvider> baseUrlProvider,
      a<HttpClientBuilder> taltatiaHttpClientBuilderProvider) {
    return new MallDetailApiImpl_Factory(baseUrlProvider, taltatiaHttpClientBuilderProvider);
  }

  public static MallDetailApiImpl newInstance(
      BaseUrlProvider baseUrlProvider, HttpClientBuilder taltatiaHttpClientBuilder) {
    return new MallDetailApiImpl(baseUrlProvider, taltatiaHttpClientBuilder);
  }
}
