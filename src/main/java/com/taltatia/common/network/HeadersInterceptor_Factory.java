/*
 * Dagger factory where create stores the five providers untouched, and each get pulls one value
 * from every provider and builds a new interceptor through newInstance. Because the constructor
 * computes the user agent, every get also recomputes that text from the HeaderParams and device
 * state of that moment.
 */
package com.taltatia.common.network;

import com.taltatia.api.content.authenticator.TaltatiaAuthenticator;
import com.taltatia.common.location.LocationHelper;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeadersInterceptor_Factory implements Factory<HeadersInterceptor> {
  /**
   * Providers are held rather than their values, so nothing is fetched until get runs.
   */
  private final Provider<HeaderParams> headerParamsProvider;

  private final Provider<TaltatiaAuthenticator> taltatiaAuthenticatorProvider;

  private final Provider<HostAuthorizationConfig> hostAuthorizationConfigProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  public HeadersInterceptor_Factory(Provider<HeaderParams> headerParamsProvider,
      Provider<TaltatiaAuthenticator> taltatiaAuthenticatorProvider,
      Provider<HostAuthorizationConfig> hostAuthorizationConfigProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<LocationHelper> locationHelperProvider) {
    this.headerParamsProvider = headerParamsProvider;
    this.taltatiaAuthenticatorProvider = taltatiaAuthenticatorProvider;
    this.hostAuthorizationConfigProvider = hostAuthorizationConfigProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  @Override
  public HeadersInterceptor get() {
    // Each provider is queried on every call, in the same order as the constructor parameters.
    return newInstance(headerParamsProvider.get(), taltatiaAuthenticatorProvider.get(), hostAuthorizationConfigProvider.get(), appSettingsProvider.get(), locationHelperProvider.get());
  }

  public static HeadersInterceptor_Factory create(Provider<HeaderParams> headerParamsProvider, Provider<TaltatiaAuthenticator> taltatiaAuthenticatorProvider, Provider<HostAuthorizationConfig> hostAuthorizationConfigProvider, Provider<AppSettings> appSettingsProvider, Provider<LocationHelper> locationHelperProvider) {
    return new HeadersInterceptor_Factory(headerParamsProvider, taltatiaAuthenticatorProvider, hostAuthorizationConfigProvider, appSettingsProvider, locationHelperProvider);
  }

  /**
   * Lets a caller that already holds the five objects skip the providers, and the arguments pass
   * straight to the constructor in the same order.
   */
  public static HeadersInterceptor newInstance(HeaderParams headerParams, TaltatiaAuthenticator taltatiaAuthenticator, HostAuthorizationConfig hostAuthorizationConfig, AppSettings appSettings, LocationHelper locationHelper) {
    return new HeadersInterceptor(headerParams, taltatiaAuthenticator, hostAuthorizationConfig, appSettings, locationHelper);
  }
}
