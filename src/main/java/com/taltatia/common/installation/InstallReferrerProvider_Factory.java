/*
 * Builds InstallReferrerProvider instances for Dagger. The factory holds one Provider for each
 * constructor argument, and each get() call resolves both of them and passes the values to the
 * constructor through newInstance.
 */
package com.taltatia.common.installation;

import com.taltatia.zenrorix.tracking.TrackingPreferences;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallReferrerProvider_Factory implements Factory<InstallReferrerProvider> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<TrackingPreferences> trackingPreferencesProvider;

  public InstallReferrerProvider_Factory(Provider<AppSettings> appSettingsProvider,
      Provider<TrackingPreferences> trackingPreferencesProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.trackingPreferencesProvider = trackingPreferencesProvider;
  }

  public static InstallReferrerProvider_Factory create(Provider<AppSettings> appSettingsProvider,
      Provider<TrackingPreferences> trackingPreferencesProvider) {
    return new InstallReferrerProvider_Factory(appSettingsProvider, trackingPreferencesProvider);
  }

  public static InstallReferrerProvider newInstance(AppSettings appSettings,
      TrackingPreferences trackingPreferences) {
    return new InstallReferrerProvider(appSettings, trackingPreferences);
  }

  @Override
  public InstallReferrerProvider get() {
    // App settings are resolved first, then tracking preferences, matching the constructor order.
    // Nothing is cached here, so every get() call constructs a new InstallReferrerProvider.
    return newInstance(appSettingsProvider.get(), trackingPreferencesProvider.get());
  }
}
