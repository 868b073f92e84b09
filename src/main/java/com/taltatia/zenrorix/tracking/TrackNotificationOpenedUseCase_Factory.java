/*
 * Dagger factory for TrackNotificationOpenedUseCase. It keeps providers for the tracking event
 * notifier and the Localytics tracker and resolves both on each get. It then passes them, in that
 * order, to newInstance, which just calls the use case constructor.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackNotificationOpenedUseCase_Factory implements Factory<TrackNotificationOpenedUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<LocalyticsTracker> localyticsTrackerProvider;

  public TrackNotificationOpenedUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<LocalyticsTracker> localyticsTrackerProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.localyticsTrackerProvider = localyticsTrackerProvider;
  }

  @Override
  public TrackNotificationOpenedUseCase get() {
    // Queries both providers on every call, so each result is a new use case built from whatever
    // the providers return at that moment.
    return newInstance(trackingEventNotifierProvider.get(), localyticsTrackerProvider.get());
  }

  public static TrackNotificationOpenedUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<LocalyticsTracker> localyticsTrackerProvider) {
    return new TrackNotificationOpenedUseCase_Factory(trackingEventNotifierProvider, localyticsTrackerProvider);
  }

  /**
   * Can be called directly with existing dependencies, skipping the providers entirely.
   */
  public static TrackNotificationOpenedUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier, LocalyticsTracker localyticsTracker) {
    return new TrackNotificationOpenedUseCase(trackingEventNotifier, localyticsTracker);
  }
}
