/*
 * Dagger factory for TrackChangeShelfSortingUseCase, holding providers for the tracking notifier
 * and the app settings. get takes a value from both providers on each call and passes them to
 * newInstance, which calls the constructor; create only wraps the two providers in a new factory.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackChangeShelfSortingUseCase_Factory implements Factory<TrackChangeShelfSortingUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public TrackChangeShelfSortingUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider, Provider<AppSettings> appSettingsProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public TrackChangeShelfSortingUseCase get() {
    // Argument order matches the constructor, notifier first and settings second; a null from
    // either provider fails its null check there.
    return newInstance(trackingEventNotifierProvider.get(), appSettingsProvider.get());
  }

  public static TrackChangeShelfSortingUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new TrackChangeShelfSortingUseCase_Factory(trackingEventNotifierProvider, appSettingsProvider);
  }

  public static TrackChangeShelfSortingUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier, AppSettings appSettings) {
    return new TrackChangeShelfSortingUseCase(trackingEventNotifier, appSettings);
  }
}
