/*
 * Builds GetParametersInterestsUseCase objects from a Context, a last-user-location use case, an
 * installation manager and the app settings. create stores the four providers. get reads each one
 * once and forwards the values to newInstance, which calls the use case constructor in that same
 * fixed order.
 */
package com.taltatia.zenrorix.interests.usecase;

import android.content.Context;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This factory has no state beyond the four providers, which are final and set once in the
 * constructor.
 */
public final class GetParametersInterestsUseCase_Factory implements Factory<GetParametersInterestsUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public GetParametersInterestsUseCase_Factory(Provider<Context> contextProvider,
      Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider,
      Provider<InstallationManager> installationManagerProvider, Provider<AppSettings> appSettingsProvider) {
    this.contextProvider = contextProvider;
    this.getLastUserLocationUseCaseProvider = getLastUserLocationUseCaseProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static GetParametersInterestsUseCase_Factory create(Provider<Context> contextProvider,
      Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider,
      Provider<InstallationManager> installationManagerProvider, Provider<AppSettings> appSettingsProvider) {
    return new GetParametersInterestsUseCase_Factory(contextProvider, getLastUserLocationUseCaseProvider, installationManagerProvider, appSettingsProvider);
  }

  /**
   * This method is static so code that already has all four dependencies can build the use case
   * directly. If the constructor's parameter list changes, this method and the call in get must
   * change with it.
   */
  public static GetParametersInterestsUseCase newInstance(Context context,
      GetLastUserLocationUseCase getLastUserLocationUseCase,
      InstallationManager installationManager, AppSettings appSettings) {
    return new GetParametersInterestsUseCase(context, getLastUserLocationUseCase, installationManager, appSettings);
  }

  @Override
  public GetParametersInterestsUseCase get() {
    // Providers are read left to right in argument order. So the location use case is resolved
    // before the installation manager and the settings. Each call yields a new use case object.
    return newInstance(contextProvider.get(), getLastUserLocationUseCaseProvider.get(), installationManagerProvider.get(), appSettingsProvider.get());
  }
}
