package com.taltatia.common.network;

import android.support.v4.media.session.MediaSessionCompat;

import i.d.d;

import k.a.a;

/**
 * Binds TaltatiaApiSecretKeyImageProvider to the nested EncodedImageProvider interface of
 * TaltatiaAuthenticationSettingsProvider. Consumers see only the interface.
 */
public final class NetworkModule_ProvidesEncodedImageProviderFactory implements d<TaltatiaAuthenticationSettingsProvider.EncodedImageProvider> {
  private final NetworkModule module;

  private final a<TaltatiaApiSecretKeyImageProvider> implProvider;

  public NetworkModule_ProvidesEncodedImageProviderFactory(NetworkModule module, a<TaltatiaApiSecretKeyImageProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public TaltatiaAuthenticationSettingsProvider.EncodedImageProvider get() {
    return providesEncodedImageProvider(module, implProvider.get());
  }

  public static NetworkModule_ProvidesEncodedImageProviderFactory create(NetworkModule module, a<TaltatiaApiSecretKeyImageProvider> implProvider) {
    return new NetworkModule_ProvidesEncodedImageProviderFactory(module, implProvider);
  }

  /**
   * This static form is for callers that already hold the impl. The result passes through
   * MediaSessionCompat.a with the non-null message.
   */
  public static TaltatiaAuthenticationSettingsProvider.EncodedImageProvider providesEncodedImageProvider(NetworkModule instance,
      TaltatiaApiSecretKeyImageProvider impl) {
    TaltatiaAuthenticationSettingsProvider.EncodedImageProvider provider = instance.providesEncodedImageProvider(impl);
    MediaSessionCompat.a(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
