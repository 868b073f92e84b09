/*
 * Dagger factory for ThirdPartyPublisherApiImpl, which is built from an API configuration provider
 * and a network connector. get() resolves both providers and forwards them through newInstance to
 * the constructor, creating a new API object on every call.
 */
package com.taltatia.zenrorix.tracking.impressions;

import com.taltatia.common.network.NetworkConnector;
import com.taltatia.network.config.ApiConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdPartyPublisherApiImpl_Factory implements Factory<ThirdPartyPublisherApiImpl> {
  private final Provider<ApiConfigProvider> apiConfigProvider;

  /**
   * Supplies the NetworkConnector that becomes the constructor's second argument.
   */
  private final Provider<NetworkConnector> webConnectorProvider;

  public ThirdPartyPublisherApiImpl_Factory(Provider<ApiConfigProvider> apiConfigProvider, Provider<NetworkConnector> webConnectorProvider) {
    this.apiConfigProvider = apiConfigProvider;
    this.webConnectorProvider = webConnectorProvider;
  }

  @Override
  public ThirdPartyPublisherApiImpl get() {
    return newInstance(apiConfigProvider.get(), webConnectorProvider.get());
  }

  public static ThirdPartyPublisherApiImpl_Factory create(Provider<ApiConfigProvider> apiConfigProvider, Provider<NetworkConnector> webConnectorProvider) {
    return new ThirdPartyPublisherApiImpl_Factory(apiConfigProvider, webConnectorProvider);
  }

  public static ThirdPartyPublisherApiImpl newInstance(ApiConfigProvider apiConfigProvider, NetworkConnector webConnector) {
    return new ThirdPartyPublisherApiImpl(apiConfigProvider, webConnector);
  }
}
