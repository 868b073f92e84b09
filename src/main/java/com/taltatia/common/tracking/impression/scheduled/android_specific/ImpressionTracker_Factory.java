/*
 * Dagger factory that builds an ImpressionTracker on each get() call by reading both injected
 * providers and handing the values to the static newInstance, which runs the constructor. The
 * static create wraps a pair of providers in a new factory, while callers that already hold the
 * dependencies can call newInstance directly and skip the providers.
 */
package com.taltatia.common.tracking.impression.scheduled.android_specific;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.tracking.platforms.apptimize.ApptimizeWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImpressionTracker_Factory implements Factory<ImpressionTracker> {
  /**
   * get() asks both providers for a value on every call, so each tracker receives whatever
   * instance the provider hands out at that moment.
   */
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<ApptimizeWrapper> apptimizeWrapperProvider;

  public ImpressionTracker_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<ApptimizeWrapper> apptimizeWrapperProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.apptimizeWrapperProvider = apptimizeWrapperProvider;
  }

  @Override
  public ImpressionTracker get() {
    // The ImpressionTracker constructor takes only the notifier; the Apptimize wrapper is not passed
    // on.
    return newInstance(trackingEventNotifierProvider.get(), apptimizeWrapperProvider.get());
  }

  public static ImpressionTracker_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<ApptimizeWrapper> apptimizeWrapperProvider) {
    return new ImpressionTracker_Factory(trackingEventNotifierProvider, apptimizeWrapperProvider);
  }

  public static ImpressionTracker newInstance(
      TrackingEventNotifier trackingEventNotifier, ApptimizeWrapper apptimizeWrapper) {
    return new ImpressionTracker(trackingEventNotifier);
  }
}
