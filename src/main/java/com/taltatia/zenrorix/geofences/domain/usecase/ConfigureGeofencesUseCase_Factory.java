package com.taltatia.zenrorix.geofences.domain.usecase;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.geofences.GeofencesManager;
import com.taltatia.zenrorix.repository.login.CognitoRepository;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import k.a.a;

/**
 * Nothing is cached here. Every get() fetches all five dependencies again and builds a new
 * ConfigureGeofencesUseCase.
 */
public final class ConfigureGeofencesUseCase_Factory implements Factory<ConfigureGeofencesUseCase> {
  private final a<GeofencesManager> geofencesManagerProvider;

  private final a<AppSettings> appSettingsProvider;

  private final a<ApplicationInfo> applicationInfoProvider;

  private final a<CognitoRepository> cognitoRepositoryProvider;

  private final a<InstallationManager> installationManagerProvider;

  public ConfigureGeofencesUseCase_Factory(a<GeofencesManager> geofencesManagerProvider,
      a<AppSettings> appSettingsProvider, a<ApplicationInfo> applicationInfoProvider,
      a<CognitoRepository> cognitoRepositoryProvider, a<InstallationManager> installationManagerProvider) {
    this.geofencesManagerProvider = geofencesManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.cognitoRepositoryProvider = cognitoRepositoryProvider;
    this.installationManagerProvider = installationManagerProvider;
  }

  @Override
  public ConfigureGeofencesUseCase get() {
    // Dependencies are fetched in constructor-argument order. A failure fetching a later one
    // leaves no use case built, even though earlier ones were already obtained.
    return newInstance(geofencesManagerProvider.get(), appSettingsProvider.get(), applicationInfoProvider.get(), cognitoRepositoryProvider.get(), installationManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It only stores the five sources and fetches
   * nothing until get() runs.
   */
  public static ConfigureGeofencesUseCase_Factory create(a<GeofencesManager> geofencesManagerProvider,
      a<AppSettings> appSettingsProvider, a<ApplicationInfo> applicationInfoProvider,
      a<CognitoRepository> cognitoRepositoryProvider, a<InstallationManager> installationManagerProvider) {
    return new ConfigureGeofencesUseCase_Factory(geofencesManagerProvider, appSettingsProvider, applicationInfoProvider, cognitoRepositoryProvider, installationManagerProvider);
  }

  /**
   * Builds the use case from dependencies the caller already holds, bypassing the stored sources
   * entirely.
   */
  public static ConfigureGeofencesUseCase newInstance(GeofencesManager geofencesManager,
      AppSettings appSettings, ApplicationInfo applicationInfo, CognitoRepository cognitoRepository,
      InstallationManager installationManager) {
    return new ConfigureGeofencesUseCase(geofencesManager, appSettings, applicationInfo, cognitoRepository, installationManager);
  }
}
