/*
 * Supplies the NetworkResponseCache keyed by String and holding CategoriesApiResponseV2 values.
 * Unlike the impl-binding factories it has no dependency providers: get() calls the module's
 * no-argument providesCategoriesNetworkResponseCacheV2 through the static overload of the same
 * name, which adds a null check.
 */
package com.taltatia.common.network;

import dagger.internal.Preconditions;

import com.taltatia.common.caching.NetworkResponseCache;
import com.taltatia.zenrorix.api.categories.response.v2.CategoriesApiResponseV2;

import dagger.internal.Factory;

public final class NetworkModule_ProvidesCategoriesNetworkResponseCacheV2Factory implements Factory<NetworkResponseCache<String, CategoriesApiResponseV2>> {
  private final NetworkModule module;

  public NetworkModule_ProvidesCategoriesNetworkResponseCacheV2Factory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public NetworkResponseCache<String, CategoriesApiResponseV2> get() {
    // Each get() asks the module again, so sharing one cache across callers rests on the module
    // method or on scoping, not on this class.
    return providesCategoriesNetworkResponseCacheV2(module);
  }

  public static NetworkModule_ProvidesCategoriesNetworkResponseCacheV2Factory create(NetworkModule module) {
    return new NetworkModule_ProvidesCategoriesNetworkResponseCacheV2Factory(module);
  }

  /**
   * The cache passes through Preconditions.checkNotNullFromProvides.
   */
  public static NetworkResponseCache<String, CategoriesApiResponseV2> providesCategoriesNetworkResponseCacheV2(
      NetworkModule instance) {
    NetworkResponseCache<String, CategoriesApiResponseV2> cache = instance.providesCategoriesNetworkResponseCacheV2();
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }
}
