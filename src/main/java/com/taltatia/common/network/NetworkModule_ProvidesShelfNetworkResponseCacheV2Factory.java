/*
 * Supplies a string-keyed NetworkResponseCache of ShelfNetworkResponseV2 values by calling
 * NetworkModule.providesShelfNetworkResponseCacheV2. The module instance is the only state it
 * holds.
 */
package com.taltatia.common.network;

import com.taltatia.common.caching.NetworkResponseCache;
import com.taltatia.zenrorix.api.destinations.shelf.response.ShelfNetworkResponseV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesShelfNetworkResponseCacheV2Factory implements Factory<NetworkResponseCache<String, ShelfNetworkResponseV2>> {
  private final NetworkModule module;

  public NetworkModule_ProvidesShelfNetworkResponseCacheV2Factory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public NetworkResponseCache<String, ShelfNetworkResponseV2> get() {
    // Nothing is cached here. Every get() reaches the module method, so any reuse of a single
    // cache has to come from the module or the component.
    return providesShelfNetworkResponseCacheV2(module);
  }

  public static NetworkModule_ProvidesShelfNetworkResponseCacheV2Factory create(
      NetworkModule module) {
    return new NetworkModule_ProvidesShelfNetworkResponseCacheV2Factory(module);
  }

  public static NetworkResponseCache<String, ShelfNetworkResponseV2> providesShelfNetworkResponseCacheV2(
      NetworkModule instance) {
    // The module's result is checked for null, which throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providesShelfNetworkResponseCacheV2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
