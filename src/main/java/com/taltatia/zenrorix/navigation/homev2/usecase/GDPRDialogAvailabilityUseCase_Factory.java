package com.taltatia.zenrorix.navigation.homev2.usecase;

import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.util.BuildConfigWrapper;
import com.taltatia.settings.AppSettings;

import i.d.d;

import k.a.a;

/**
 * Builds a fresh GDPRDialogAvailabilityUseCase on every get(). No instance is kept here, so
 * callers that need sharing must cache it themselves.
 */
public final class GDPRDialogAvailabilityUseCase_Factory implements d<GDPRDialogAvailabilityUseCase> {
  private final a<SchedulersProvider> schedulersProvider;

  private final a<AppSettings> appSettingsProvider;

  private final a<BuildConfigWrapper> buildConfigWrapperProvider;

  private final a<ThirdPartyOptInStateRepository> stateRepositoryProvider;

  public GDPRDialogAvailabilityUseCase_Factory(a<SchedulersProvider> schedulersProvider,
                                               a<AppSettings> appSettingsProvider,
                                               a<BuildConfigWrapper> buildConfigWrapperProvider,
                                               a<ThirdPartyOptInStateRepository> stateRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.buildConfigWrapperProvider = buildConfigWrapperProvider;
    this.stateRepositoryProvider = stateRepositoryProvider;
  }

  public static GDPRDialogAvailabilityUseCase_Factory create(
      a<SchedulersProvider> schedulersProvider, a<AppSettings> appSettingsProvider,
      a<BuildConfigWrapper> buildConfigWrapperProvider,
      a<ThirdPartyOptInStateRepository> stateRepositoryProvider) {
    return new GDPRDialogAvailabilityUseCase_Factory(schedulersProvider, appSettingsProvider,
        buildConfigWrapperProvider, stateRepositoryProvider);
  }

  /**
   * Lets callers build the use case from ready values without providers. The arguments go
   * unchanged to the constructor, in the same order.
   */
  public static GDPRDialogAvailabilityUseCase newInstance(SchedulersProvider schedulersProvider,
                                                         AppSettings appSettings, BuildConfigWrapper buildConfigWrapper,
                                                         ThirdPartyOptInStateRepository stateRepository) {
    return new GDPRDialogAvailabilityUseCase(schedulersProvider, appSettings, buildConfigWrapper,
        stateRepository);
  }

  /**
   * Calls get() on all four providers each time, in constructor order. A failing provider stops
   * construction before the use case exists.
   */
  @Override
  public GDPRDialogAvailabilityUseCase get() {
    return newInstance(schedulersProvider.get(), appSettingsProvider.get(),
        buildConfigWrapperProvider.get(), stateRepositoryProvider.get());
  }
}
