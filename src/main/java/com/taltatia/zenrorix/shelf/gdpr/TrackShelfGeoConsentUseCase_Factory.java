package com.taltatia.zenrorix.shelf.gdpr;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.settings.AppSettings;

import i.d.d;

import k.a.a;

/**
 * Builds TrackShelfGeoConsentUseCase from three providers. The factory itself caches nothing; any
 * scoping comes from how it is bound.
 */
public final class TrackShelfGeoConsentUseCase_Factory implements d<TrackShelfGeoConsentUseCase> {
  private final a<TrackingEventNotifier> trackingEventNotifierProvider;

  private final a<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider;

  private final a<AppSettings> appSettingsProvider;

  public TrackShelfGeoConsentUseCase_Factory(
      a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      a<AppSettings> appSettingsProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.thirdPartyOptInStateRepositoryProvider = thirdPartyOptInStateRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static TrackShelfGeoConsentUseCase_Factory create(
      a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      a<AppSettings> appSettingsProvider) {
    return new TrackShelfGeoConsentUseCase_Factory(trackingEventNotifierProvider, thirdPartyOptInStateRepositoryProvider, appSettingsProvider);
  }

  /**
   * Builds the use case directly from ready instances, without providers. get() goes through here,
   * so the constructor call exists in one place.
   */
  public static TrackShelfGeoConsentUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier,
      ThirdPartyOptInStateRepository thirdPartyOptInStateRepository, AppSettings appSettings) {
    return new TrackShelfGeoConsentUseCase(trackingEventNotifier, thirdPartyOptInStateRepository, appSettings);
  }

  /**
   * Returns a new use case on every call and resolves all three dependencies each time.
   */
  @Override
  public TrackShelfGeoConsentUseCase get() {
    return newInstance(trackingEventNotifierProvider.get(), thirdPartyOptInStateRepositoryProvider.get(), appSettingsProvider.get());
  }
}
