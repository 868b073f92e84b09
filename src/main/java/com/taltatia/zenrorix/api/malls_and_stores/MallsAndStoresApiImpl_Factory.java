/*
 * Supplies MallsAndStoresApiImpl instances to dependency injection from three Providers: the base
 * URL source, the HTTP client builder and the config wrapper.
 */
package com.taltatia.zenrorix.api.malls_and_stores;

import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.BasicConfigWrapper;
import com.taltatia.common.network.HttpClientBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MallsAndStoresApiImpl_Factory implements Factory<MallsAndStoresApiImpl> {
  private final Provider<BaseUrlProvider> baseUrlProvider;

  private final Provider<HttpClientBuilder> taltatiaHttpClientBuilderProvider;

  private final Provider<BasicConfigWrapper> basicConfigWrapperProvider;

  public MallsAndStoresApiImpl_Factory(
      Provider<BaseUrlProvider> baseUrlProvider,
      Provider<HttpClientBuilder> taltatiaHttpClientBuilderProvider,
      Provider<BasicConfigWrapper> basicConfigWrapperProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.taltatiaHttpClientBuilderProvider = taltatiaHttpClientBuilderProvider;
    this.basicConfigWrapperProvider = basicConfigWrapperProvider;
  }

  /**
   * Asks each Provider for a value on every call and builds a new MallsAndStoresApiImpl. Each
   * get() therefore yields a separate instance with its own Retrofit service and an empty response
   * cache.
   */
  @Override
  public MallsAndStoresApiImpl get() {
    return newInstance(
        baseUrlProvider.get(), taltatiaHttpClientBuilderProvider.get(), basicConfigWrapperProvider.get());
  }

  /**
   * Stores the Providers without calling them, so no dependency is resolved until get().
   */
  public static MallsAndStoresApiImpl_Factory create(
      Provider<BaseUrlProvider> baseUrlProvider,
      Provider<HttpClientBuilder> taltatiaHttpClientBuilderProvider,
      Provider<BasicConfigWrapper> basicConfigWrapperProvider) {
    return new MallsAndStoresApiImpl_Factory(
        baseUrlProvider, taltatiaHttpClientBuilderProvider, basicConfigWrapperProvider);
  }

  /**
   * Builds an instance directly from the given values without using the Providers; get() also goes
   * through here.
   */
  public static MallsAndStoresApiImpl newInstance(
      BaseUrlProvider baseUrlProvider,
      HttpClientBuilder taltatiaHttpClientBuilder,
      BasicConfigWrapper basicConfigWrapper) {
    return new MallsAndStoresApiImpl(baseUrlProvider, taltatiaHttpClientBuilder, basicConfigWrapper);
  }
}
