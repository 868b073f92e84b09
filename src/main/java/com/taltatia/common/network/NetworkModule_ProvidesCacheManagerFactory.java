/*
 * Supplies the CacheManager binding: the static providesCacheManager takes a CacheManagerImpl and
 * returns it unchanged as the interface, and get() feeds it the impl resolved from implProvider
 * together with the module.
 */
package com.taltatia.common.network;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Binds CacheManager to CacheManagerImpl. Every get() fetches the impl from its provider again.
 */
public final class NetworkModule_ProvidesCacheManagerFactory implements Factory<CacheManager> {
  private final NetworkModule module;

  private final Provider<CacheManagerImpl> implProvider;

  public NetworkModule_ProvidesCacheManagerFactory(NetworkModule module, Provider<CacheManagerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CacheManager get() {
    return providesCacheManager(module, implProvider.get());
  }

  /**
   * Static creation entry used in place of the constructor; it only stores the module and
   * provider, resolving nothing until get().
   */
  public static NetworkModule_ProvidesCacheManagerFactory create(NetworkModule module, Provider<CacheManagerImpl> implProvider) {
    return new NetworkModule_ProvidesCacheManagerFactory(module, implProvider);
  }

  /**
   * The result passes through Preconditions.checkNotNullFromProvides.
   */
  public static CacheManager providesCacheManager(NetworkModule instance, CacheManagerImpl impl) {
    CacheManager manager = impl;
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
