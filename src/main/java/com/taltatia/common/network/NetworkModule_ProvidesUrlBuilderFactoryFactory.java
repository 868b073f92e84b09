/*
 * Exposes the UrlBuilderFactory interface to Dagger by taking a UrlBuilderFactoryImpl from its
 * provider and passing it through NetworkModule.providesUrlBuilderFactory. Dependents ask for the
 * interface, and the module decides which object backs it.
 */
package com.taltatia.common.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesUrlBuilderFactoryFactory implements Factory<UrlBuilderFactory> {
  private final NetworkModule module;

  private final Provider<UrlBuilderFactoryImpl> urlBuilderFactoryImplProvider;

  public NetworkModule_ProvidesUrlBuilderFactoryFactory(NetworkModule module,
      Provider<UrlBuilderFactoryImpl> urlBuilderFactoryImplProvider) {
    this.module = module;
    this.urlBuilderFactoryImplProvider = urlBuilderFactoryImplProvider;
  }

  @Override
  public UrlBuilderFactory get() {
    // The implementation is fetched from its provider on each call, before the module method sees
    // it.
    return providesUrlBuilderFactory(module, urlBuilderFactoryImplProvider.get());
  }

  public static NetworkModule_ProvidesUrlBuilderFactoryFactory create(NetworkModule module,
      Provider<UrlBuilderFactoryImpl> urlBuilderFactoryImplProvider) {
    return new NetworkModule_ProvidesUrlBuilderFactoryFactory(module, urlBuilderFactoryImplProvider);
  }

  public static UrlBuilderFactory providesUrlBuilderFactory(NetworkModule instance,
      UrlBuilderFactoryImpl urlBuilderFactoryImpl) {
    // A null returned by the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesUrlBuilderFactory(urlBuilderFactoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
