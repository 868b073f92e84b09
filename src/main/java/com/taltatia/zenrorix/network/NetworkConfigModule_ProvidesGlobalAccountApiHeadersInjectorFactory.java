/*
 * Supplies GlobalAccountApiHeadersInjector by calling the matching method on NetworkConfigModule
 * with three dependencies: API configuration, a Cognito repository and app settings. The module
 * and the three providers are fixed at construction. get() resolves the providers on each call and
 * funnels them through the static providesGlobalAccountApiHeadersInjector, which null-checks the
 * module's result.
 */
package com.taltatia.zenrorix.network;

import com.taltatia.zenrorix.network.headers.GlobalAccountApiHeadersInjector;
import com.taltatia.zenrorix.repository.login.CognitoRepository;
import com.taltatia.network.config.ApiConfigProvider;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkConfigModule_ProvidesGlobalAccountApiHeadersInjectorFactory implements Factory<GlobalAccountApiHeadersInjector> {
  /**
   * Held as an object rather than a provider because the injector is built by an instance method
   * of the module.
   */
  private final NetworkConfigModule module;

  private final Provider<ApiConfigProvider> apiConfigProvider;

  private final Provider<CognitoRepository> cognitoRepositoryProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public NetworkConfigModule_ProvidesGlobalAccountApiHeadersInjectorFactory(
      NetworkConfigModule module, Provider<ApiConfigProvider> apiConfigProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider, Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.apiConfigProvider = apiConfigProvider;
    this.cognitoRepositoryProvider = cognitoRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public GlobalAccountApiHeadersInjector get() {
    // Arguments are evaluated left to right, so the config provider is asked first and the app
    // settings provider last. A provider that throws stops the call before the module is reached.
    return providesGlobalAccountApiHeadersInjector(module, apiConfigProvider.get(), cognitoRepositoryProvider.get(), appSettingsProvider.get());
  }

  public static NetworkConfigModule_ProvidesGlobalAccountApiHeadersInjectorFactory create(
      NetworkConfigModule module, Provider<ApiConfigProvider> apiConfigProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider, Provider<AppSettings> appSettingsProvider) {
    return new NetworkConfigModule_ProvidesGlobalAccountApiHeadersInjectorFactory(module, apiConfigProvider, cognitoRepositoryProvider, appSettingsProvider);
  }

  public static GlobalAccountApiHeadersInjector providesGlobalAccountApiHeadersInjector(
      NetworkConfigModule instance, ApiConfigProvider apiConfigProvider,
      CognitoRepository cognitoRepository, AppSettings appSettings) {
    // Throws a NullPointerException with this message instead of returning null.
    return Preconditions.checkNotNull(instance.providesGlobalAccountApiHeadersInjector(apiConfigProvider, cognitoRepository, appSettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
