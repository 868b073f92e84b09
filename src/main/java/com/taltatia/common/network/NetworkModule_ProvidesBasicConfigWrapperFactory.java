package com.taltatia.common.network;

import android.support.v4.media.session.MediaSessionCompat;

import i.d.d;

import k.a.a;

/**
 * Adapts BasicConfigWrapperImpl to BasicConfigWrapper through the module. Apart from the module
 * and the impl provider, this class holds no state.
 */
public final class NetworkModule_ProvidesBasicConfigWrapperFactory implements d<BasicConfigWrapper> {
  private final NetworkModule module;

  private final a<BasicConfigWrapperImpl> basicConfigWrapperImplProvider;

  public NetworkModule_ProvidesBasicConfigWrapperFactory(NetworkModule module, a<BasicConfigWrapperImpl> basicConfigWrapperImplProvider) {
    this.module = module;
    this.basicConfigWrapperImplProvider = basicConfigWrapperImplProvider;
  }

  @Override
  public BasicConfigWrapper get() {
    return providesBasicConfigWrapper(module, basicConfigWrapperImplProvider.get());
  }

  public static NetworkModule_ProvidesBasicConfigWrapperFactory create(NetworkModule module, a<BasicConfigWrapperImpl> basicConfigWrapperImplProvider) {
    return new NetworkModule_ProvidesBasicConfigWrapperFactory(module, basicConfigWrapperImplProvider);
  }

  public static BasicConfigWrapper providesBasicConfigWrapper(NetworkModule instance, BasicConfigWrapperImpl impl) {
    BasicConfigWrapper wrapper = instance.providesBasicConfigWrapper(impl);
    MediaSessionCompat.a(wrapper, "Cannot return null from a non-@Nullable @Provides method");
    return wrapper;
  }
}
