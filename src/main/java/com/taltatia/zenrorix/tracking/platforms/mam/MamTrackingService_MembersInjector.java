/*
 * Dagger members injector for MamTrackingService. It holds providers for the tracker, app settings
 * and tracking preferences. injectMembers resolves each provider once per call and writes the
 * results straight into the service's package-private fields through three static helpers. The
 * service triggers this from onCreate via its component. Since nothing here is cached, every
 * injection call obtains whatever instance each provider returns at that moment.
 */
package com.taltatia.zenrorix.tracking.platforms.mam;

import com.taltatia.zenrorix.tracking.TrackingPreferences;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MamTrackingService_MembersInjector implements MembersInjector<MamTrackingService> {
  private final Provider<MamTracker> mamTrackerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<TrackingPreferences> trackingPreferencesProvider;

  public MamTrackingService_MembersInjector(
      Provider<MamTracker> mamTrackerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<TrackingPreferences> trackingPreferencesProvider) {
    this.mamTrackerProvider = mamTrackerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.trackingPreferencesProvider = trackingPreferencesProvider;
  }

  public static MembersInjector<MamTrackingService> create(
      Provider<MamTracker> mamTrackerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<TrackingPreferences> trackingPreferencesProvider) {
    return new MamTrackingService_MembersInjector(
        mamTrackerProvider, appSettingsProvider, trackingPreferencesProvider);
  }

  @Override
  public void injectMembers(MamTrackingService instance) {
    // All three fields are filled before the service handles work. The order has no effect,
    // because the helpers are independent assignments.
    injectMamTracker(instance, mamTrackerProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectTrackingPreferences(instance, trackingPreferencesProvider.get());
  }

  /**
   * Direct field assignment compiles only because the target field is not private and this class
   * shares the service's package.
   */
  public static void injectMamTracker(MamTrackingService instance, MamTracker mamTracker) {
    instance.mamTracker = mamTracker;
  }

  public static void injectAppSettings(MamTrackingService instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectTrackingPreferences(MamTrackingService instance,
      TrackingPreferences trackingPreferences) {
    instance.trackingPreferences = trackingPreferences;
  }
}
