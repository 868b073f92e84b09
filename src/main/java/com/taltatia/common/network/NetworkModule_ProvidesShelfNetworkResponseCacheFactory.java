/*
 * Supplies the string-keyed cache of ShelfNetworkResponse values by calling
 * NetworkModule.providesShelfNetworkResponseCache. It needs no other dependency, so the module is
 * the only state it holds.
 */
package com.taltatia.common.network;

import com.taltatia.common.caching.NetworkResponseCache;
import com.taltatia.zenrorix.api.portal.response.ShelfNetworkResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesShelfNetworkResponseCacheFactory implements Factory<NetworkResponseCache<String, ShelfNetworkResponse>> {
  private final NetworkModule module;

  public NetworkModule_ProvidesShelfNetworkResponseCacheFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public NetworkResponseCache<String, ShelfNetworkResponse> get() {
    // The module is called on every get(), so whether callers share one cache depends on the
    // module method and the component's scoping.
    return providesShelfNetworkResponseCache(module);
  }

  public static NetworkModule_ProvidesShelfNetworkResponseCacheFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesShelfNetworkResponseCacheFactory(module);
  }

  public static NetworkResponseCache<String, ShelfNetworkResponse> providesShelfNetworkResponseCache(
      NetworkModule instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesShelfNetworkResponseCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
