package com.taltatia.common.tracking.impression.scheduled.android_specific;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.tracking.platforms.apptimize.ApptimizeWrapper;

import i.d.d;

import k.a.a;

/**
 * Each get() builds a new ImpressionTracker and fetches both dependencies again, so this factory
 * never shares one tracker between callers.
 */
public final class ImpressionTracker_Factory implements d<ImpressionTracker> {
  private final a<TrackingEventNotifier> trackingEventNotifierProvider;

  private final a<ApptimizeWrapper> apptimizeWrapperProvider;

  public ImpressionTracker_Factory(
      a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<ApptimizeWrapper> apptimizeWrapperProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.apptimizeWrapperProvider = apptimizeWrapperProvider;
  }

  @Override
  public ImpressionTracker get() {
    // The argument order must match the ImpressionTracker constructor: the notifier first, then
    // the Apptimize wrapper.
    return newInstance(trackingEventNotifierProvider.get(), apptimizeWrapperProvider.get());
  }

  public static ImpressionTracker_Factory create(
      a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<ApptimizeWrapper> apptimizeWrapperProvider) {
    return new ImpressionTracker_Factory(trackingEventNotifierProvider, apptimizeWrapperProvider);
  }

  public static ImpressionTracker newInstance(
      TrackingEventNotifier trackingEventNotifier, ApptimizeWrapper apptimizeWrapper) {
    return new ImpressionTracker(trackingEventNotifier, apptimizeWrapper);
  }
}
