package com.taltatia.common.network;

import dagger.internal.Preconditions;

import com.taltatia.api.content.authenticator.AuthenticationSettingsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Exposes TaltatiaAuthenticationSettingsProvider under the shared AuthenticationSettingsProvider
 * type. Whether callers share one instance depends on the provider, not on this class.
 */
public final class NetworkModule_ProvidesAuthenticationSettingsProviderFactory implements Factory<AuthenticationSettingsProvider> {
  private final NetworkModule module;

  private final Provider<TaltatiaAuthenticationSettingsProvider> taltatiaAuthenticationSettingsProvider;

  public NetworkModule_ProvidesAuthenticationSettingsProviderFactory(NetworkModule module, Provider<TaltatiaAuthenticationSettingsProvider> taltatiaAuthenticationSettingsProvider) {
    this.module = module;
    this.taltatiaAuthenticationSettingsProvider = taltatiaAuthenticationSettingsProvider;
  }

  @Override
  public AuthenticationSettingsProvider get() {
    return providesAuthenticationSettingsProvider(module, taltatiaAuthenticationSettingsProvider.get());
  }

  public static NetworkModule_ProvidesAuthenticationSettingsProviderFactory create(NetworkModule module, Provider<TaltatiaAuthenticationSettingsProvider> taltatiaAuthenticationSettingsProvider) {
    return new NetworkModule_ProvidesAuthenticationSettingsProviderFactory(module, taltatiaAuthenticationSettingsProvider);
  }

  /**
   * This static entry point is for callers that already hold the impl. It applies the same
   * Preconditions.checkNotNullFromProvides call with the non-null message as get().
   */
  public static AuthenticationSettingsProvider providesAuthenticationSettingsProvider(NetworkModule instance, TaltatiaAuthenticationSettingsProvider impl) {
    AuthenticationSettingsProvider provider = impl;
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
