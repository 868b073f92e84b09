/*
 * Builds TrackShelfGeoConsentUseCase objects from three providers. get() pulls a tracking event
 * notifier, a third-party opt-in state repository and app settings from their providers and passes
 * them to newInstance, which calls the use case constructor. newInstance can also be called
 * directly with ready values, bypassing the providers.
 */
package com.taltatia.zenrorix.shelf.gdpr;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackShelfGeoConsentUseCase_Factory implements Factory<TrackShelfGeoConsentUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public TrackShelfGeoConsentUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.thirdPartyOptInStateRepositoryProvider = thirdPartyOptInStateRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Equivalent to the constructor; the providers are only stored, not queried.
   */
  public static TrackShelfGeoConsentUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new TrackShelfGeoConsentUseCase_Factory(trackingEventNotifierProvider, thirdPartyOptInStateRepositoryProvider, appSettingsProvider);
  }

  /**
   * Argument order matches the use case constructor, and no null checks run, so null values reach
   * that constructor as given.
   */
  public static TrackShelfGeoConsentUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier,
      ThirdPartyOptInStateRepository thirdPartyOptInStateRepository, AppSettings appSettings) {
    return new TrackShelfGeoConsentUseCase(trackingEventNotifier, thirdPartyOptInStateRepository, appSettings);
  }

  @Override
  public TrackShelfGeoConsentUseCase get() {
    return newInstance(trackingEventNotifierProvider.get(), thirdPartyOptInStateRepositoryProvider.get(), appSettingsProvider.get());
  }
}
