/*
 * Creates GlobalAccountApiHeadersInjector from an API configuration provider, a CognitoRepository
 * and AppSettings. The three providers are kept as given and are all read, in that order, each
 * time get runs. newInstance then passes the three values straight to the injector's constructor.
 */
package com.taltatia.zenrorix.network.headers;

import com.taltatia.zenrorix.repository.login.CognitoRepository;
import com.taltatia.network.config.ApiConfigProvider;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalAccountApiHeadersInjector_Factory implements Factory<GlobalAccountApiHeadersInjector> {
  private final Provider<ApiConfigProvider> apiConfigProvider;

  private final Provider<CognitoRepository> cognitoRepositoryProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public GlobalAccountApiHeadersInjector_Factory(Provider<ApiConfigProvider> apiConfigProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.apiConfigProvider = apiConfigProvider;
    this.cognitoRepositoryProvider = cognitoRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public GlobalAccountApiHeadersInjector get() {
    // If a provider fails, construction stops before the later providers are read; the order is
    // api config, then repository, then settings.
    return newInstance(apiConfigProvider.get(), cognitoRepositoryProvider.get(), appSettingsProvider.get());
  }

  public static GlobalAccountApiHeadersInjector_Factory create(
      Provider<ApiConfigProvider> apiConfigProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new GlobalAccountApiHeadersInjector_Factory(apiConfigProvider, cognitoRepositoryProvider, appSettingsProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies; the argument order matches
   * the injector's constructor.
   */
  public static GlobalAccountApiHeadersInjector newInstance(ApiConfigProvider apiConfigProvider,
      CognitoRepository cognitoRepository, AppSettings appSettings) {
    return new GlobalAccountApiHeadersInjector(apiConfigProvider, cognitoRepository, appSettings);
  }
}
