/*
 * Builds TrackOnboardingGeoConsentUseCase objects from four dependencies: a TrackingEventNotifier,
 * a ThirdPartyOptInStateRepository, AppSettings and a CoroutineScope. The constructor and create()
 * only keep the providers. get() resolves all four in that order and passes them to newInstance,
 * which can also be called directly with ready values.
 */
package com.taltatia.zenrorix.commongdpr.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class TrackOnboardingGeoConsentUseCase_Factory implements Factory<TrackOnboardingGeoConsentUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Supplies the scope the use case receives; nothing in this factory starts or cancels work in
   * it.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public TrackOnboardingGeoConsentUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<AppSettings> appSettingsProvider, Provider<CoroutineScope> scopeProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.thirdPartyOptInStateRepositoryProvider = thirdPartyOptInStateRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public TrackOnboardingGeoConsentUseCase get() {
    // No argument is validated here, so a null from any provider reaches the use case constructor
    // unchanged, and every call yields a new use case.
    return newInstance(trackingEventNotifierProvider.get(), thirdPartyOptInStateRepositoryProvider.get(), appSettingsProvider.get(), scopeProvider.get());
  }

  public static TrackOnboardingGeoConsentUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<AppSettings> appSettingsProvider, Provider<CoroutineScope> scopeProvider) {
    return new TrackOnboardingGeoConsentUseCase_Factory(trackingEventNotifierProvider, thirdPartyOptInStateRepositoryProvider, appSettingsProvider, scopeProvider);
  }

  /**
   * Parameter order must match the use case constructor, since the values are forwarded by
   * position.
   */
  public static TrackOnboardingGeoConsentUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier,
      ThirdPartyOptInStateRepository thirdPartyOptInStateRepository, AppSettings appSettings,
      CoroutineScope scope) {
    return new TrackOnboardingGeoConsentUseCase(trackingEventNotifier, thirdPartyOptInStateRepository, appSettings, scope);
  }
}
