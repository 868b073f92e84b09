package com.taltatia.common.network;

import android.support.v4.media.session.MediaSessionCompat;

import i.d.d;

import k.a.a;

/**
 * Binds CacheManager to CacheManagerImpl through the module. Every get() fetches the impl from its
 * provider again.
 */
public final class NetworkModule_ProvidesCacheManagerFactory implements d<CacheManager> {
  private final NetworkModule module;

  private final a<CacheManagerImpl> implProvider;

  public NetworkModule_ProvidesCacheManagerFactory(NetworkModule module, a<CacheManagerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CacheManager get() {
    return providesCacheManager(module, implProvider.get());
  }

  public static NetworkModule_ProvidesCacheManagerFactory create(NetworkModule module, a<CacheManagerImpl> implProvider) {
    return new NetworkModule_ProvidesCacheManagerFactory(module, implProvider);
  }

  /**
   * The result passes through MediaSessionCompat.a with the non-null message.
   */
  public static CacheManager providesCacheManager(NetworkModule instance, CacheManagerImpl impl) {
    CacheManager manager = instance.providesCacheManager(impl);
    MediaSessionCompat.a(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
