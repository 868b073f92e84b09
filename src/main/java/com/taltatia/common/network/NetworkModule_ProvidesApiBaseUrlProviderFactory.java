package com.taltatia.common.network;

import android.support.v4.media.session.MediaSessionCompat;

import i.d.d;

import k.a.a;

/**
 * Binds the BaseUrlProvider interface to BaseUrlProviderImpl through the module, so consumers
 * depend only on the interface.
 */
public final class NetworkModule_ProvidesApiBaseUrlProviderFactory implements d<BaseUrlProvider> {
  private final NetworkModule module;

  private final a<BaseUrlProviderImpl> implProvider;

  public NetworkModule_ProvidesApiBaseUrlProviderFactory(NetworkModule module, a<BaseUrlProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public BaseUrlProvider get() {
    return providesApiBaseUrlProvider(module, implProvider.get());
  }

  public static NetworkModule_ProvidesApiBaseUrlProviderFactory create(NetworkModule module, a<BaseUrlProviderImpl> implProvider) {
    return new NetworkModule_ProvidesApiBaseUrlProviderFactory(module, implProvider);
  }

  public static BaseUrlProvider providesApiBaseUrlProvider(NetworkModule instance, BaseUrlProviderImpl impl) {
    BaseUrlProvider provider = instance.providesApiBaseUrlProvider(impl);
    MediaSessionCompat.a(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
