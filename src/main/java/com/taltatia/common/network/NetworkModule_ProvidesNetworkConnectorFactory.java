/*
 * Exposes SimpleNetworkConnector to Dagger as a NetworkConnector: get() takes the concrete
 * connector from its provider and routes it through NetworkModule.providesNetworkConnector, which
 * returns it unchanged.
 */
package com.taltatia.common.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesNetworkConnectorFactory implements Factory<NetworkConnector> {
  private final NetworkModule module;

  private final Provider<SimpleNetworkConnector> simpleNetworkConnectorProvider;

  public NetworkModule_ProvidesNetworkConnectorFactory(
      NetworkModule module,
      Provider<SimpleNetworkConnector> simpleNetworkConnectorProvider) {
    this.module = module;
    this.simpleNetworkConnectorProvider = simpleNetworkConnectorProvider;
  }

  public static NetworkModule_ProvidesNetworkConnectorFactory create(NetworkModule module,
      Provider<SimpleNetworkConnector> simpleNetworkConnectorProvider) {
    return new NetworkModule_ProvidesNetworkConnectorFactory(module, simpleNetworkConnectorProvider);
  }

  public static NetworkConnector providesNetworkConnector(NetworkModule instance,
      Object simpleNetworkConnector) {
    // The connector arrives as Object and is cast to SimpleNetworkConnector before the module
    // call, so passing any other type throws a ClassCastException; a null result throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.providesNetworkConnector((SimpleNetworkConnector) simpleNetworkConnector),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NetworkConnector get() {
    return providesNetworkConnector(module, simpleNetworkConnectorProvider.get());
  }
}
