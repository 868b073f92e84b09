package com.taltatia.zenrorix.tracking.impressions;

import com.taltatia.common.network.NetworkConnector;
import com.taltatia.network.config.ApiConfigProvider;

import dagger.internal.Factory;

import k.a.a;

/**
 * Dagger Factory for ThirdPartyPublisherApiImpl. Each get() constructs a new instance from the API
 * config and the network connector.
 */
public final class ThirdPartyPublisherApiImpl_Factory implements Factory<ThirdPartyPublisherApiImpl> {
  private final a<ApiConfigProvider> apiConfigProvider;

  private final a<NetworkConnector> webConnectorProvider;

  public ThirdPartyPublisherApiImpl_Factory(a<ApiConfigProvider> apiConfigProvider, a<NetworkConnector> webConnectorProvider) {
    this.apiConfigProvider = apiConfigProvider;
    this.webConnectorProvider = webConnectorProvider;
  }

  @Override
  public ThirdPartyPublisherApiImpl get() {
    return newInstance(apiConfigProvider.get(), webConnectorProvider.get());
  }

  public static ThirdPartyPublisherApiImpl_Factory create(a<ApiConfigProvider> apiConfigProvider, a<NetworkConnector> webConnectorProvider) {
    return new ThirdPartyPublisherApiImpl_Factory(apiConfigProvider, webConnectorProvider);
  }

  /**
   * The parameter is named webConnector but typed NetworkConnector. The order, config then
   * connector, must match the constructor.
   */
  public static ThirdPartyPublisherApiImpl newInstance(ApiConfigProvider apiConfigProvider, NetworkConnector webConnector) {
    return new ThirdPartyPublisherApiImpl(apiConfigProvider, webConnector);
  }
}
