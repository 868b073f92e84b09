/*
 * Builds GDPRDialogAvailabilityUseCase instances from four providers. get pulls one value from
 * each provider and passes them to newInstance, which calls the use case constructor. The
 * providers are read only inside get.
 */
package com.taltatia.zenrorix.navigation.homev2.usecase;

import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.util.BuildConfigWrapper;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GDPRDialogAvailabilityUseCase_Factory implements Factory<GDPRDialogAvailabilityUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<BuildConfigWrapper> buildConfigWrapperProvider;

  private final Provider<ThirdPartyOptInStateRepository> stateRepositoryProvider;

  /**
   * Keeps the providers unread until get, and does not check them for null.
   */
  public GDPRDialogAvailabilityUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
                                               Provider<AppSettings> appSettingsProvider,
                                               Provider<BuildConfigWrapper> buildConfigWrapperProvider,
                                               Provider<ThirdPartyOptInStateRepository> stateRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.buildConfigWrapperProvider = buildConfigWrapperProvider;
    this.stateRepositoryProvider = stateRepositoryProvider;
  }

  public static GDPRDialogAvailabilityUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider, Provider<AppSettings> appSettingsProvider,
      Provider<BuildConfigWrapper> buildConfigWrapperProvider,
      Provider<ThirdPartyOptInStateRepository> stateRepositoryProvider) {
    return new GDPRDialogAvailabilityUseCase_Factory(schedulersProvider, appSettingsProvider,
        buildConfigWrapperProvider, stateRepositoryProvider);
  }

  /**
   * Takes ready-made dependencies instead of providers, so it can be called without a factory
   * instance. The use case constructor throws if any argument is null.
   */
  public static GDPRDialogAvailabilityUseCase newInstance(SchedulersProvider schedulersProvider,
                                                         AppSettings appSettings, BuildConfigWrapper buildConfigWrapper,
                                                         ThirdPartyOptInStateRepository stateRepository) {
    return new GDPRDialogAvailabilityUseCase(schedulersProvider, appSettings, buildConfigWrapper,
        stateRepository);
  }

  /**
   * Each call creates a new use case and calls get on all four providers, in constructor parameter
   * order.
   */
  @Override
  public GDPRDialogAvailabilityUseCase get() {
    return newInstance(schedulersProvider.get(), appSettingsProvider.get(),
        buildConfigWrapperProvider.get(), stateRepositoryProvider.get());
  }
}
