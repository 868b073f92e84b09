/*
 * Supplies the TaltatiaAuthenticator that the module assembles from an
 * AuthenticationSettingsProvider and a value of type h.e.a.a. get() resolves both providers in
 * argument order and passes them to the static providesTaltatiaAuthenticator, which calls the
 * module method of the same name and null-checks the result. The settings provider arrives as the
 * interface, so the binding behind authenticationSettingsProvider decides which implementation the
 * authenticator gets.
 */
package com.taltatia.common.network;

import dagger.internal.Preconditions;

import com.taltatia.api.content.authenticator.AuthenticationSettingsProvider;
import com.taltatia.api.content.authenticator.TaltatiaAuthenticator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvidesTaltatiaAuthenticatorFactory implements Factory<TaltatiaAuthenticator> {
  private final NetworkModule module;

  private final Provider<AuthenticationSettingsProvider> authenticationSettingsProvider;

  /**
   * Declared with the fully qualified name h.e.a.a; only its get() is called here, and the value
   * goes to the module unchanged.
   */
  private final Provider<h.e.a.a> chuckInterceptorProvider;

  public NetworkModule_ProvidesTaltatiaAuthenticatorFactory(NetworkModule module, Provider<AuthenticationSettingsProvider> authenticationSettingsProvider, Provider<h.e.a.a> chuckInterceptorProvider) {
    this.module = module;
    this.authenticationSettingsProvider = authenticationSettingsProvider;
    this.chuckInterceptorProvider = chuckInterceptorProvider;
  }

  @Override
  public TaltatiaAuthenticator get() {
    return providesTaltatiaAuthenticator(module, authenticationSettingsProvider.get(), chuckInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesTaltatiaAuthenticatorFactory create(NetworkModule module, Provider<AuthenticationSettingsProvider> authenticationSettingsProvider, Provider<h.e.a.a> chuckInterceptorProvider) {
    return new NetworkModule_ProvidesTaltatiaAuthenticatorFactory(module, authenticationSettingsProvider, chuckInterceptorProvider);
  }

  /**
   * The authenticator passes through Preconditions.checkNotNullFromProvides.
   */
  public static TaltatiaAuthenticator providesTaltatiaAuthenticator(NetworkModule instance, AuthenticationSettingsProvider authenticationSettingsProvider, h.e.a.a chuckInterceptor) {
    TaltatiaAuthenticator authenticator = instance.providesTaltatiaAuthenticator(authenticationSettingsProvider, chuckInterceptor);
    Preconditions.checkNotNullFromProvides(authenticator);
    return authenticator;
  }
}
