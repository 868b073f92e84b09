/*
 * Supplies UserLocationHeadersInjector with AppSettings plus two location use cases: one for
 * permission checks and one for the last known location. The factory holds three providers and
 * reads them in get in the order they are declared. get passes the results to newInstance, which
 * calls the injector's constructor in that same order. Building the factory itself resolves none
 * of the dependencies.
 */
package com.taltatia.zenrorix.network.headers;

import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase;
import com.taltatia.location.domain.usecase.HasLocationPermissionsUseCase;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLocationHeadersInjector_Factory implements Factory<UserLocationHeadersInjector> {
  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Kept separate from the location provider so that the permission check and the location lookup
   * can be bound independently in the component.
   */
  private final Provider<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider;

  private final Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider;

  public UserLocationHeadersInjector_Factory(Provider<AppSettings> appSettingsProvider,
      Provider<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider,
      Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.hasLocationPermissionsUseCaseProvider = hasLocationPermissionsUseCaseProvider;
    this.getLastUserLocationUseCaseProvider = getLastUserLocationUseCaseProvider;
  }

  @Override
  public UserLocationHeadersInjector get() {
    // All three dependencies are resolved on each call, including the location use case; whether
    // it is actually consulted later is up to the injector, not this factory. An exception from
    // any provider aborts the call.
    return newInstance(appSettingsProvider.get(), hasLocationPermissionsUseCaseProvider.get(), getLastUserLocationUseCaseProvider.get());
  }

  public static UserLocationHeadersInjector_Factory create(
      Provider<AppSettings> appSettingsProvider,
      Provider<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider,
      Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider) {
    return new UserLocationHeadersInjector_Factory(appSettingsProvider, hasLocationPermissionsUseCaseProvider, getLastUserLocationUseCaseProvider);
  }

  /**
   * The argument order, settings then permission check then last location, must match the
   * injector's constructor, and get relies on that order.
   */
  public static UserLocationHeadersInjector newInstance(AppSettings appSettings,
      HasLocationPermissionsUseCase hasLocationPermissionsUseCase,
      GetLastUserLocationUseCase getLastUserLocationUseCase) {
    return new UserLocationHeadersInjector(appSettings, hasLocationPermissionsUseCase, getLastUserLocationUseCase);
  }
}
