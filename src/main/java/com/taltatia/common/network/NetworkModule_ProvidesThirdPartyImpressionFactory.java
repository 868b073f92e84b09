/*
 * Provides the JSON response cache to Dagger by calling
 * NetworkModule.providesThirdPartyImpression, which takes no dependencies, so the factory keeps
 * only the module reference.
 */
package com.taltatia.common.network;

import com.taltatia.network.cache.NetworkResponseCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.json.JSONObject;

public final class NetworkModule_ProvidesThirdPartyImpressionFactory implements Factory<NetworkResponseCache<String, JSONObject>> {
  private final NetworkModule module;

  public NetworkModule_ProvidesThirdPartyImpressionFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvidesThirdPartyImpressionFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesThirdPartyImpressionFactory(module);
  }

  public static NetworkResponseCache<String, JSONObject> providesThirdPartyImpression(
      NetworkModule instance) {
    return Preconditions.checkNotNull(instance.providesThirdPartyImpression(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NetworkResponseCache<String, JSONObject> get() {
    // Each call asks the module again, and the module builds a new ExpiringLruCache every time, so
    // sharing one cache depends on the application scope applied outside this factory.
    return providesThirdPartyImpression(module);
  }
}
