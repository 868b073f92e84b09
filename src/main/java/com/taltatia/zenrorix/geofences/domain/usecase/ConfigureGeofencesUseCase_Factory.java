/*
 * Builds ConfigureGeofencesUseCase objects for Dagger from five dependencies: geofences manager,
 * app settings, application info, Cognito repository and installation manager. create wraps the
 * five providers in a new factory. Each get() resolves all five providers in a fixed order and
 * hands the results to newInstance, which calls the use case constructor. newInstance can also be
 * called directly when the dependencies are already at hand, with no providers involved.
 */
package com.taltatia.zenrorix.geofences.domain.usecase;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.geofences.GeofencesManager;
import com.taltatia.zenrorix.repository.login.CognitoRepository;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigureGeofencesUseCase_Factory implements Factory<ConfigureGeofencesUseCase> {
  private final Provider<GeofencesManager> geofencesManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<CognitoRepository> cognitoRepositoryProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public ConfigureGeofencesUseCase_Factory(Provider<GeofencesManager> geofencesManagerProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ApplicationInfo> applicationInfoProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider, Provider<InstallationManager> installationManagerProvider) {
    this.geofencesManagerProvider = geofencesManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.cognitoRepositoryProvider = cognitoRepositoryProvider;
    this.installationManagerProvider = installationManagerProvider;
  }

  @Override
  public ConfigureGeofencesUseCase get() {
    // Builds a new ConfigureGeofencesUseCase on each call, because newInstance always runs the
    // constructor and the factory keeps no instance of its own.
    return newInstance(geofencesManagerProvider.get(), appSettingsProvider.get(), applicationInfoProvider.get(), cognitoRepositoryProvider.get(), installationManagerProvider.get());
  }

  public static ConfigureGeofencesUseCase_Factory create(Provider<GeofencesManager> geofencesManagerProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ApplicationInfo> applicationInfoProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider, Provider<InstallationManager> installationManagerProvider) {
    return new ConfigureGeofencesUseCase_Factory(geofencesManagerProvider, appSettingsProvider, applicationInfoProvider, cognitoRepositoryProvider, installationManagerProvider);
  }

  /**
   * Values are passed by position, so this argument order must match the use case constructor's
   * parameter order.
   */
  public static ConfigureGeofencesUseCase newInstance(GeofencesManager geofencesManager,
      AppSettings appSettings, ApplicationInfo applicationInfo, CognitoRepository cognitoRepository,
      InstallationManager installationManager) {
    return new ConfigureGeofencesUseCase(geofencesManager, appSettings, applicationInfo, cognitoRepository, installationManager);
  }
}
