package com.taltatia.common.network;

import android.support.v4.media.session.MediaSessionCompat;

import com.taltatia.api.content.authenticator.AuthenticationSettingsProvider;

import i.d.d;

import k.a.a;

/**
 * Exposes TaltatiaAuthenticationSettingsProvider under the shared AuthenticationSettingsProvider
 * type. Whether callers share one instance depends on the provider and the module, not on this
 * class.
 */
public final class NetworkModule_ProvidesAuthenticationSettingsProviderFactory implements d<AuthenticationSettingsProvider> {
  private final NetworkModule module;

  private final a<TaltatiaAuthenticationSettingsProvider> taltatiaAuthenticationSettingsProvider;

  public NetworkModule_ProvidesAuthenticationSettingsProviderFactory(NetworkModule module, a<TaltatiaAuthenticationSettingsProvider> taltatiaAuthenticationSettingsProvider) {
    this.module = module;
    this.taltatiaAuthenticationSettingsProvider = taltatiaAuthenticationSettingsProvider;
  }

  @Override
  public AuthenticationSettingsProvider get() {
    return providesAuthenticationSettingsProvider(module, taltatiaAuthenticationSettingsProvider.get());
  }

  public static NetworkModule_ProvidesAuthenticationSettingsProviderFactory create(NetworkModule module, a<TaltatiaAuthenticationSettingsProvider> taltatiaAuthenticationSettingsProvider) {
    return new NetworkModule_ProvidesAuthenticationSettingsProviderFactory(module, taltatiaAuthenticationSettingsProvider);
  }

  /**
   * This static entry point is for callers that already hold the impl. It applies the same
   * MediaSessionCompat.a call with the non-null message as get().
   */
  public static AuthenticationSettingsProvider providesAuthenticationSettingsProvider(NetworkModule instance, TaltatiaAuthenticationSettingsProvider impl) {
    AuthenticationSettingsProvider provider = instance.providesAuthenticationSettingsProvider(impl);
    MediaSessionCompat.a(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
