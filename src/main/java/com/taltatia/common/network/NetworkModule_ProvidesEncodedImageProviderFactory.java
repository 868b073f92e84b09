/*
 * Supplies the EncodedImageProvider binding nested in TaltatiaAuthenticationSettingsProvider.
 * get() resolves a TaltatiaApiSecretKeyImageProvider and passes it with the module to the static
 * providesEncodedImageProvider, which hands the impl to the module method of the same name instead
 * of upcasting it directly as several impl factories here do.
 */
package com.taltatia.common.network;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Binds TaltatiaApiSecretKeyImageProvider to the nested EncodedImageProvider interface of
 * TaltatiaAuthenticationSettingsProvider. Consumers see only the interface.
 */
public final class NetworkModule_ProvidesEncodedImageProviderFactory implements Factory<TaltatiaAuthenticationSettingsProvider.EncodedImageProvider> {
  private final NetworkModule module;

  private final Provider<TaltatiaApiSecretKeyImageProvider> implProvider;

  public NetworkModule_ProvidesEncodedImageProviderFactory(NetworkModule module, Provider<TaltatiaApiSecretKeyImageProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public TaltatiaAuthenticationSettingsProvider.EncodedImageProvider get() {
    return providesEncodedImageProvider(module, implProvider.get());
  }

  public static NetworkModule_ProvidesEncodedImageProviderFactory create(NetworkModule module, Provider<TaltatiaApiSecretKeyImageProvider> implProvider) {
    return new NetworkModule_ProvidesEncodedImageProviderFactory(module, implProvider);
  }

  /**
   * This static form is for callers that already hold the impl. The result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static TaltatiaAuthenticationSettingsProvider.EncodedImageProvider providesEncodedImageProvider(NetworkModule instance,
      TaltatiaApiSecretKeyImageProvider impl) {
    // Because the module builds the result, the returned object comes from the module method
    // rather than being the impl by construction; this class only ensures it is non-null.
    TaltatiaAuthenticationSettingsProvider.EncodedImageProvider provider = instance.providesEncodedImageProvider(impl);
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
