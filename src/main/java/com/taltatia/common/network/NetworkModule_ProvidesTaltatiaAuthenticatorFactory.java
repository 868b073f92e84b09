package com.taltatia.common.network;

import android.support.v4.media.session.MediaSessionCompat;

import com.taltatia.api.content.authenticator.AuthenticationSettingsProvider;
import com.taltatia.api.content.authenticator.TaltatiaAuthenticator;

import i.d.d;

import k.a.a;

/**
 * Needs both the settings provider and the Chuck interceptor value. The module decides how the two
 * are combined into the authenticator.
 */
public final class NetworkModule_ProvidesTaltatiaAuthenticatorFactory implements d<TaltatiaAuthenticator> {
  private final NetworkModule module;

  private final a<AuthenticationSettingsProvider> authenticationSettingsProvider;

  private final a<h.e.a.a> chuckInterceptorProvider;

  public NetworkModule_ProvidesTaltatiaAuthenticatorFactory(NetworkModule module, a<AuthenticationSettingsProvider> authenticationSettingsProvider, a<h.e.a.a> chuckInterceptorProvider) {
    this.module = module;
    this.authenticationSettingsProvider = authenticationSettingsProvider;
    this.chuckInterceptorProvider = chuckInterceptorProvider;
  }

  @Override
  public TaltatiaAuthenticator get() {
    // Java evaluates arguments left to right, so the settings are fetched first. If that fetch
    // throws, chuckInterceptorProvider is never called.
    return providesTaltatiaAuthenticator(module, authenticationSettingsProvider.get(), chuckInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesTaltatiaAuthenticatorFactory create(NetworkModule module, a<AuthenticationSettingsProvider> authenticationSettingsProvider, a<h.e.a.a> chuckInterceptorProvider) {
    return new NetworkModule_ProvidesTaltatiaAuthenticatorFactory(module, authenticationSettingsProvider, chuckInterceptorProvider);
  }

  /**
   * The authenticator passes through MediaSessionCompat.a with the non-null message.
   */
  public static TaltatiaAuthenticator providesTaltatiaAuthenticator(NetworkModule instance, AuthenticationSettingsProvider authenticationSettingsProvider, h.e.a.a chuckInterceptor) {
    TaltatiaAuthenticator authenticator = instance.providesTaltatiaAuthenticator(authenticationSettingsProvider, chuckInterceptor);
    MediaSessionCompat.a(authenticator, "Cannot return null from a non-@Nullable @Provides method");
    return authenticator;
  }
}
