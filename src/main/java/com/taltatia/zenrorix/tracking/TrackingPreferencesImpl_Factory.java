/*
 * Creates a TrackingPreferencesImpl for Dagger from AppSettings. It reads the settings Provider
 * once per get call and passes the value to the constructor through newInstance.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingPreferencesImpl_Factory implements Factory<TrackingPreferencesImpl> {
  private final Provider<AppSettings> appSettingsProvider;

  public TrackingPreferencesImpl_Factory(Provider<AppSettings> appSettingsProvider) {
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public TrackingPreferencesImpl get() {
    return newInstance(appSettingsProvider.get());
  }

  public static TrackingPreferencesImpl_Factory create(Provider<AppSettings> appSettingsProvider) {
    return new TrackingPreferencesImpl_Factory(appSettingsProvider);
  }

  /**
   * This entry point skips the Provider and takes an AppSettings the caller already holds.
   */
  public static TrackingPreferencesImpl newInstance(AppSettings appSettings) {
    return new TrackingPreferencesImpl(appSettings);
  }
}
