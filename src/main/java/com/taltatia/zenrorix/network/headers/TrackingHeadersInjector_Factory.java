/*
 * Builds TrackingHeadersInjector from AppSettings and a GoogleAdvertiserIdProvider. Both providers
 * are captured at construction and read inside get, settings first, before newInstance hands the
 * two values to the injector constructor.
 */
package com.taltatia.zenrorix.network.headers;

import com.taltatia.common.tracking.GoogleAdvertiserIdProvider;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingHeadersInjector_Factory implements Factory<TrackingHeadersInjector> {
  private final Provider<AppSettings> appSettingsProvider;

  /**
   * A javax Provider that wraps the advertiser-id provider type, so calling get on it yields the
   * GoogleAdvertiserIdProvider object itself, not an id value.
   */
  private final Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider;

  public TrackingHeadersInjector_Factory(Provider<AppSettings> appSettingsProvider,
      Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.googleAdvertiserIdProvider = googleAdvertiserIdProvider;
  }

  @Override
  public TrackingHeadersInjector get() {
    // Nothing is cached, so every call builds a separate injector from whatever the two providers
    // return at that moment.
    return newInstance(appSettingsProvider.get(), googleAdvertiserIdProvider.get());
  }

  public static TrackingHeadersInjector_Factory create(Provider<AppSettings> appSettingsProvider,
      Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider) {
    return new TrackingHeadersInjector_Factory(appSettingsProvider, googleAdvertiserIdProvider);
  }

  public static TrackingHeadersInjector newInstance(AppSettings appSettings,
      GoogleAdvertiserIdProvider googleAdvertiserIdProvider) {
    return new TrackingHeadersInjector(appSettings, googleAdvertiserIdProvider);
  }
}
