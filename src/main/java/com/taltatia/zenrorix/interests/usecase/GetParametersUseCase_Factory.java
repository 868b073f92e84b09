/*
 * Dagger factory that creates GetParametersUseCase objects from five providers: the context,
 * location helper, installation manager, app settings and schedulers provider. get pulls one value
 * from each provider and passes them to newInstance, which calls the constructor directly.
 */
package com.taltatia.zenrorix.interests.usecase;

import android.content.Context;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.location.LocationHelper;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetParametersUseCase_Factory implements Factory<GetParametersUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public GetParametersUseCase_Factory(Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<InstallationManager> installationManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Builds a fresh use case on every call and reads all five providers again each time, so any
   * sharing of instances depends on how those providers are bound.
   */
  @Override
  public GetParametersUseCase get() {
    return newInstance(contextProvider.get(), locationHelperProvider.get(), installationManagerProvider.get(), appSettingsProvider.get(), schedulersProvider.get());
  }

  /**
   * Only wraps the constructor; the providers are stored and not read until get is called.
   */
  public static GetParametersUseCase_Factory create(Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<InstallationManager> installationManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new GetParametersUseCase_Factory(contextProvider, locationHelperProvider, installationManagerProvider, appSettingsProvider, schedulersProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build the use case without providers. The
   * constructor still rejects null arguments.
   */
  public static GetParametersUseCase newInstance(Context context, LocationHelper locationHelper,
      InstallationManager installationManager, AppSettings appSettings,
      SchedulersProvider schedulersProvider) {
    return new GetParametersUseCase(context, locationHelper, installationManager, appSettings, schedulersProvider);
  }
}
