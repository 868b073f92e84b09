/*
 * Dagger factory that builds NotificationOpenedUseCase from providers of the tracking event
 * notifier and the Localytics tracker. create() and the constructor only store the providers.
 * get() resolves both and passes them to newInstance(), so each call yields a new use case.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationOpenedUseCase_Factory implements Factory<NotificationOpenedUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<LocalyticsTracker> localyticsTrackerProvider;

  public NotificationOpenedUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<LocalyticsTracker> localyticsTrackerProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.localyticsTrackerProvider = localyticsTrackerProvider;
  }

  public static NotificationOpenedUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<LocalyticsTracker> localyticsTrackerProvider) {
    return new NotificationOpenedUseCase_Factory(
        trackingEventNotifierProvider, 
        localyticsTrackerProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies; it skips the providers
   * entirely.
   */
  public static NotificationOpenedUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier, LocalyticsTracker localyticsTracker) {
    return new NotificationOpenedUseCase(trackingEventNotifier, localyticsTracker);
  }

  @Override
  public NotificationOpenedUseCase get() {
    // Both providers are queried on every get(), notifier first, matching the constructor's
    // parameter order.
    return newInstance(
        trackingEventNotifierProvider.get(),
        localyticsTrackerProvider.get());
  }
}
