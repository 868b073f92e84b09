/*
 * Supplies the BasicConfigWrapper binding by upcasting whatever BasicConfigWrapperImpl its
 * provider returns; get() resolves the impl and delegates to the static
 * providesBasicConfigWrapper, which callers already holding an impl can also call directly.
 */
package com.taltatia.common.network;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Adapts BasicConfigWrapperImpl to BasicConfigWrapper. Apart from the module and the impl provider,
 * this class holds no state.
 */
public final class NetworkModule_ProvidesBasicConfigWrapperFactory implements Factory<BasicConfigWrapper> {
  private final NetworkModule module;

  private final Provider<BasicConfigWrapperImpl> basicConfigWrapperImplProvider;

  public NetworkModule_ProvidesBasicConfigWrapperFactory(NetworkModule module, Provider<BasicConfigWrapperImpl> basicConfigWrapperImplProvider) {
    this.module = module;
    this.basicConfigWrapperImplProvider = basicConfigWrapperImplProvider;
  }

  @Override
  public BasicConfigWrapper get() {
    // The provider is asked on every call, so one wrapper is reused only if that provider itself
    // caches.
    return providesBasicConfigWrapper(module, basicConfigWrapperImplProvider.get());
  }

  public static NetworkModule_ProvidesBasicConfigWrapperFactory create(NetworkModule module, Provider<BasicConfigWrapperImpl> basicConfigWrapperImplProvider) {
    return new NetworkModule_ProvidesBasicConfigWrapperFactory(module, basicConfigWrapperImplProvider);
  }

  public static BasicConfigWrapper providesBasicConfigWrapper(NetworkModule instance, BasicConfigWrapperImpl impl) {
    BasicConfigWrapper wrapper = impl;
    // Throws NullPointerException when the impl is null instead of handing null to the consumer.
    Preconditions.checkNotNullFromProvides(wrapper);
    return wrapper;
  }
}
