/*
 * Builds GDPRDialogIsAvailableUseCase objects for dependency injection from four providers held as
 * fields. The providers are only stored when the factory is constructed, and nothing is resolved
 * until get() is called. get() pulls one value from each provider and passes them to newInstance,
 * which runs the use case constructor. create() and the public constructor are interchangeable
 * ways to build the factory.
 */
package com.taltatia.zenrorix.navigation.homev2.usecase;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.coroutines.CoroutineContextProvider;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GDPRDialogIsAvailableUseCase_Factory implements Factory<GDPRDialogIsAvailableUseCase> {
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<ThirdPartyOptInStateRepository> stateRepositoryProvider;

  public GDPRDialogIsAvailableUseCase_Factory(
      Provider<CoroutineContextProvider> coroutineContextProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<ThirdPartyOptInStateRepository> stateRepositoryProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.stateRepositoryProvider = stateRepositoryProvider;
  }

  @Override
  public GDPRDialogIsAvailableUseCase get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order:
    // coroutine context, settings, app info, then the opt-in state repository. Each call builds a
    // fresh use case, and no instance is cached here.
    return newInstance(coroutineContextProvider.get(), appSettingsProvider.get(), applicationInfoProvider.get(), stateRepositoryProvider.get());
  }

  public static GDPRDialogIsAvailableUseCase_Factory create(
      Provider<CoroutineContextProvider> coroutineContextProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<ThirdPartyOptInStateRepository> stateRepositoryProvider) {
    return new GDPRDialogIsAvailableUseCase_Factory(coroutineContextProvider, appSettingsProvider, applicationInfoProvider, stateRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies skip the providers entirely.
   */
  public static GDPRDialogIsAvailableUseCase newInstance(CoroutineContextProvider coroutineContextProvider,
      AppSettings appSettings, ApplicationInfo applicationInfo,
      ThirdPartyOptInStateRepository stateRepository) {
    return new GDPRDialogIsAvailableUseCase(coroutineContextProvider, appSettings, applicationInfo, stateRepository);
  }
}
