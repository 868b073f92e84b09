/*
 * Creates TrackShelfGeoConsentUseCase objects from the same four kinds of dependency as the
 * onboarding counterpart: a tracking notifier, an opt-in state repository, AppSettings and a
 * CoroutineScope. The providers are left untouched until get() asks each one for a value and
 * forwards the four results to newInstance, the single construction point.
 */
package com.taltatia.zenrorix.commongdpr.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class TrackShelfGeoConsentUseCase_Factory implements Factory<TrackShelfGeoConsentUseCase> {
  /**
   * Kept as a provider so the notifier is looked up on each get() call rather than captured when
   * the factory is made.
   */
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public TrackShelfGeoConsentUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<AppSettings> appSettingsProvider, Provider<CoroutineScope> scopeProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.thirdPartyOptInStateRepositoryProvider = thirdPartyOptInStateRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public TrackShelfGeoConsentUseCase get() {
    // Dependencies are resolved in declaration order and never cached, so two get() calls return
    // two distinct use cases.
    return newInstance(trackingEventNotifierProvider.get(), thirdPartyOptInStateRepositoryProvider.get(), appSettingsProvider.get(), scopeProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike create() in CustomSdkUseCase_Factory, which reuses
   * a single instance.
   */
  public static TrackShelfGeoConsentUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<AppSettings> appSettingsProvider, Provider<CoroutineScope> scopeProvider) {
    return new TrackShelfGeoConsentUseCase_Factory(trackingEventNotifierProvider, thirdPartyOptInStateRepositoryProvider, appSettingsProvider, scopeProvider);
  }

  public static TrackShelfGeoConsentUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier,
      ThirdPartyOptInStateRepository thirdPartyOptInStateRepository, AppSettings appSettings,
      CoroutineScope scope) {
    return new TrackShelfGeoConsentUseCase(trackingEventNotifier, thirdPartyOptInStateRepository, appSettings, scope);
  }
}
