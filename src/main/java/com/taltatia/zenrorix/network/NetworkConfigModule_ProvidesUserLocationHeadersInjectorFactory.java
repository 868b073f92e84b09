/*
 * Supplies UserLocationHeadersInjector by calling NetworkConfigModule with app settings and two
 * location use cases, one for permission state and one for the last known location. The module and
 * the three providers are stored once. Every get() resolves the providers and passes their values
 * through the static providesUserLocationHeadersInjector, which performs the module call and the
 * null check. create() mirrors the constructor for building the factory.
 */
package com.taltatia.zenrorix.network;

import com.taltatia.zenrorix.network.headers.UserLocationHeadersInjector;
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase;
import com.taltatia.location.domain.usecase.HasLocationPermissionsUseCase;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkConfigModule_ProvidesUserLocationHeadersInjectorFactory implements Factory<UserLocationHeadersInjector> {
  private final NetworkConfigModule module;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Resolves HasLocationPermissionsUseCase on demand; this factory never calls the use case itself
   * and only passes it to the module.
   */
  private final Provider<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider;

  private final Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider;

  public NetworkConfigModule_ProvidesUserLocationHeadersInjectorFactory(NetworkConfigModule module,
      Provider<AppSettings> appSettingsProvider,
      Provider<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider,
      Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
    this.hasLocationPermissionsUseCaseProvider = hasLocationPermissionsUseCaseProvider;
    this.getLastUserLocationUseCaseProvider = getLastUserLocationUseCaseProvider;
  }

  @Override
  public UserLocationHeadersInjector get() {
    // The providers are asked in this order: settings, the permission use case, then the last
    // location use case. A failure in any of them means the module method is not reached.
    return providesUserLocationHeadersInjector(module, appSettingsProvider.get(), hasLocationPermissionsUseCaseProvider.get(), getLastUserLocationUseCaseProvider.get());
  }

  public static NetworkConfigModule_ProvidesUserLocationHeadersInjectorFactory create(
      NetworkConfigModule module, Provider<AppSettings> appSettingsProvider,
      Provider<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider,
      Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider) {
    return new NetworkConfigModule_ProvidesUserLocationHeadersInjectorFactory(module, appSettingsProvider, hasLocationPermissionsUseCaseProvider, getLastUserLocationUseCaseProvider);
  }

  public static UserLocationHeadersInjector providesUserLocationHeadersInjector(
      NetworkConfigModule instance, AppSettings appSettings,
      HasLocationPermissionsUseCase hasLocationPermissionsUseCase,
      GetLastUserLocationUseCase getLastUserLocationUseCase) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesUserLocationHeadersInjector(appSettings, hasLocationPermissionsUseCase, getLastUserLocationUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
