/*
 * Builds EnableGeofencesUseCase objects for Dagger from a ConfigureGeofencesUseCase plus the
 * geofences manager, app settings, application info and Firebase wrapper. create wraps the five
 * providers in a new factory. Each get() resolves all five in a fixed order and passes them to
 * newInstance, which calls the constructor. newInstance can be called directly when the
 * dependencies already exist.
 */
package com.taltatia.zenrorix.geofences.domain.usecase;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.geofences.GeofencesManager;
import com.taltatia.zenrorix.firebase.FirebaseWrapper;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnableGeofencesUseCase_Factory implements Factory<EnableGeofencesUseCase> {
  /**
   * Resolving this provider yields the configure use case, which itself depends on a geofences
   * manager and app settings, the same types this factory also requests.
   */
  private final Provider<ConfigureGeofencesUseCase> configureGeofencesUseCaseProvider;

  private final Provider<GeofencesManager> geofencesManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<FirebaseWrapper> firebaseWrapperProvider;

  public EnableGeofencesUseCase_Factory(Provider<ConfigureGeofencesUseCase> configureGeofencesUseCaseProvider,
      Provider<GeofencesManager> geofencesManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ApplicationInfo> applicationInfoProvider, Provider<FirebaseWrapper> firebaseWrapperProvider) {
    this.configureGeofencesUseCaseProvider = configureGeofencesUseCaseProvider;
    this.geofencesManagerProvider = geofencesManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.firebaseWrapperProvider = firebaseWrapperProvider;
  }

  @Override
  public EnableGeofencesUseCase get() {
    // The configure use case is resolved first, then the four other dependencies; a new
    // EnableGeofencesUseCase is built on every call.
    return newInstance(configureGeofencesUseCaseProvider.get(), geofencesManagerProvider.get(), appSettingsProvider.get(), applicationInfoProvider.get(), firebaseWrapperProvider.get());
  }

  public static EnableGeofencesUseCase_Factory create(
      Provider<ConfigureGeofencesUseCase> configureGeofencesUseCaseProvider,
      Provider<GeofencesManager> geofencesManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ApplicationInfo> applicationInfoProvider, Provider<FirebaseWrapper> firebaseWrapperProvider) {
    return new EnableGeofencesUseCase_Factory(configureGeofencesUseCaseProvider, geofencesManagerProvider, appSettingsProvider, applicationInfoProvider, firebaseWrapperProvider);
  }

  /**
   * Arguments are passed by position and must follow the use case constructor's parameter order.
   */
  public static EnableGeofencesUseCase newInstance(
      ConfigureGeofencesUseCase configureGeofencesUseCase, GeofencesManager geofencesManager,
      AppSettings appSettings, ApplicationInfo applicationInfo, FirebaseWrapper firebaseWrapper) {
    return new EnableGeofencesUseCase(configureGeofencesUseCase, geofencesManager, appSettings, applicationInfo, firebaseWrapper);
  }
}
