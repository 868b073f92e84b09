package com.taltatia.common.network;

import android.support.v4.media.session.MediaSessionCompat;

import com.taltatia.common.caching.NetworkResponseCache;
import com.taltatia.zenrorix.api.destinations.similarbrochures.response.SimilarBrochureResponseV2;

import i.d.d;

/**
 * This factory takes no inputs. Sharing of the SimilarBrochureResponseV2 cache across callers
 * depends on the module or component, not this class.
 */
public final class NetworkModule_ProvidesLastPageResponseV2Factory implements d<NetworkResponseCache<String, SimilarBrochureResponseV2>> {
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
   * The cache passes through MediaSessionCompat.a with the non-null message before it is returned.
   */
  public static NetworkResponseCache<String, SimilarBrochureResponseV2> providesLastPageResponseV2(
      NetworkModule instance) {
    NetworkResponseCache<String, SimilarBrochureResponseV2> cache = instance.providesLastPageResponseV2();
    MediaSessionCompat.a(cache, "Cannot return null from a non-@Nullable @Provides method");
    return cache;
  }
}
