/*
 * Builds AppInstallTracker objects for Dagger: get() pulls a KrakenV3Tracker and
 * TrackingPreferences from the two held providers and hands them to newInstance, which calls the
 * constructor.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers;

import com.taltatia.zenrorix.tracking.TrackingPreferences;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInstallTracker_Factory implements Factory<AppInstallTracker> {
  private final Provider<KrakenV3Tracker> krakenV3TrackerProvider;

  private final Provider<TrackingPreferences> trackingPreferencesProvider;

  public AppInstallTracker_Factory(
      Provider<KrakenV3Tracker> krakenV3TrackerProvider,
      Provider<TrackingPreferences> trackingPreferencesProvider) {
    this.krakenV3TrackerProvider = krakenV3TrackerProvider;
    this.trackingPreferencesProvider = trackingPreferencesProvider;
  }

  @Override
  public AppInstallTracker get() {
    // Each call asks both providers afresh and constructs a new tracker; whether the two
    // dependencies are shared across trackers depends on the providers passed to create.
    return newInstance(krakenV3TrackerProvider.get(), trackingPreferencesProvider.get());
  }

  public static AppInstallTracker_Factory create(
      Provider<KrakenV3Tracker> krakenV3TrackerProvider,
      Provider<TrackingPreferences> trackingPreferencesProvider) {
    return new AppInstallTracker_Factory(krakenV3TrackerProvider, trackingPreferencesProvider);
  }

  /**
   * Takes already resolved dependencies, for callers that build the tracker without providers.
   */
  public static AppInstallTracker newInstance(KrakenV3Tracker krakenV3Tracker,
      TrackingPreferences trackingPreferences) {
    return new AppInstallTracker(krakenV3Tracker, trackingPreferences);
  }
}
