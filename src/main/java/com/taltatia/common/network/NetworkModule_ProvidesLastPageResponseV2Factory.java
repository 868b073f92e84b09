/*
 * Supplies a NetworkResponseCache of SimilarBrochureResponseV2 keyed by String, taken from the
 * module's providesLastPageResponseV2. With no dependencies, get() only forwards the module to the
 * static method of the same name, which makes the no-argument module call.
 */
package com.taltatia.common.network;

import dagger.internal.Preconditions;

import com.taltatia.common.caching.NetworkResponseCache;
import com.taltatia.zenrorix.api.destinations.similarbrochures.response.SimilarBrochureResponseV2;

import dagger.internal.Factory;

public final class NetworkModule_ProvidesLastPageResponseV2Factory implements Factory<NetworkResponseCache<String, SimilarBrochureResponseV2>> {
  private final NetworkModule module;

  public NetworkModule_ProvidesLastPageResponseV2Factory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public NetworkResponseCache<String, SimilarBrochureResponseV2> get() {
    return providesLastPageResponseV2(module);
  }

  public static NetworkModule_ProvidesLastPageResponseV2Factory create(NetworkModule module) {
    return new NetworkModule_ProvidesLastPageResponseV2Factory(module);
  }

  /**
   * The cache passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static NetworkResponseCache<String, SimilarBrochureResponseV2> providesLastPageResponseV2(
      NetworkModule instance) {
    NetworkResponseCache<String, SimilarBrochureResponseV2> cache = instance.providesLastPageResponseV2();
    // Throws NullPointerException if the module returned null, since this binding is not declared
    // nullable.
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }
}
