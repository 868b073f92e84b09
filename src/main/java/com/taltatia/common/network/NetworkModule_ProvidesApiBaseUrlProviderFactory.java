/*
 * Supplies the BaseUrlProvider binding: get() fetches a BaseUrlProviderImpl from its provider and
 * passes it with the module to the static providesApiBaseUrlProvider, which returns that same
 * object typed as the interface after a null check.
 */
package com.taltatia.common.network;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Binds the BaseUrlProvider interface to BaseUrlProviderImpl, so consumers depend only on the
 * interface.
 */
public final class NetworkModule_ProvidesApiBaseUrlProviderFactory implements Factory<BaseUrlProvider> {
  private final NetworkModule module;

  private final Provider<BaseUrlProviderImpl> implProvider;

  public NetworkModule_ProvidesApiBaseUrlProviderFactory(NetworkModule module, Provider<BaseUrlProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public BaseUrlProvider get() {
    return providesApiBaseUrlProvider(module, implProvider.get());
  }

  public static NetworkModule_ProvidesApiBaseUrlProviderFactory create(NetworkModule module, Provider<BaseUrlProviderImpl> implProvider) {
    return new NetworkModule_ProvidesApiBaseUrlProviderFactory(module, implProvider);
  }

  public static BaseUrlProvider providesApiBaseUrlProvider(NetworkModule instance, BaseUrlProviderImpl impl) {
    BaseUrlProvider provider = impl;
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the impl provider yielded
    // null, so a null impl fails at injection time instead of reaching the consumer.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
