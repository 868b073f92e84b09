package com.taltatia.common.network;

import com.taltatia.api.content.authenticator.TaltatiaAuthenticator;
import com.taltatia.common.location.LocationHelper;
import com.taltatia.settings.AppSettings;

import i.d.d;

import k.a.a;

/**
 * Builds HeadersInterceptor from five providers. Their types are distinct, so a swapped argument
 * fails to compile.
 */
public final class HeadersInterceptor_Factory implements d<HeadersInterceptor> {
  private final a<HeaderParams> headerParamsProvider;

  private final a<TaltatiaAuthenticator> taltatiaAuthenticatorProvider;

  private final a<HostAuthorizationConfig> hostAuthorizationConfigProvider;

  private final a<AppSettings> appSettingsProvider;

  private final a<LocationHelper> locationHelperProvider;

  public HeadersInterceptor_Factory(a<HeaderParams> headerParamsProvider,
      a<TaltatiaAuthenticator> taltatiaAuthenticatorProvider,
      a<HostAuthorizationConfig> hostAuthorizationConfigProvider,
      a<AppSettings> appSettingsProvider,
      a<LocationHelper> locationHelperProvider) {
    this.headerParamsProvider = headerParamsProvider;
    this.taltatiaAuthenticatorProvider = taltatiaAuthenticatorProvider;
    this.hostAuthorizationConfigProvider = hostAuthorizationConfigProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  @Override
  public HeadersInterceptor get() {
    // A new interceptor is built per call. Its User-Agent is therefore fixed when that call runs,
    // not when the factory is created.
    return newInstance(headerParamsProvider.get(), taltatiaAuthenticatorProvider.get(), hostAuthorizationConfigProvider.get(), appSettingsProvider.get(), locationHelperProvider.get());
  }

  /**
   * Stores the five providers; none is read until get runs.
   */
  public static HeadersInterceptor_Factory create(a<HeaderParams> headerParamsProvider, a<TaltatiaAuthenticator> taltatiaAuthenticatorProvider, a<HostAuthorizationConfig> hostAuthorizationConfigProvider, a<AppSettings> appSettingsProvider, a<LocationHelper> locationHelperProvider) {
    return new HeadersInterceptor_Factory(headerParamsProvider, taltatiaAuthenticatorProvider, hostAuthorizationConfigProvider, appSettingsProvider, locationHelperProvider);
  }

  /**
   * Argument order must match the HeadersInterceptor constructor. The User-Agent string is built
   * inside that constructor.
   */
  public static HeadersInterceptor newInstance(HeaderParams headerParams, TaltatiaAuthenticator taltatiaAuthenticator, HostAuthorizationConfig hostAuthorizationConfig, AppSettings appSettings, LocationHelper locationHelper) {
    return new HeadersInterceptor(headerParams, taltatiaAuthenticator, hostAuthorizationConfig, appSettings, locationHelper);
  }
}
