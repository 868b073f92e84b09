/*
 * Supplies an ImpressionTracker built by TrackingModule from a TrackingEventNotifier. The notifier
 * comes from a provider and is fetched when get() runs. The module's result is null-checked before
 * it is handed to the graph.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesImpressionTrackerFactory
    implements Factory<ImpressionTracker> {
  private final TrackingModule module;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackingModule_ProvidesImpressionTrackerFactory(
      TrackingModule module,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.module = module;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  public static TrackingModule_ProvidesImpressionTrackerFactory create(
      TrackingModule module,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackingModule_ProvidesImpressionTrackerFactory(module, trackingEventNotifierProvider);
  }

  /**
   * Lets a caller with a notifier in hand get the tracker directly. A null from
   * providesImpressionTracker throws NullPointerException.
   */
  public static ImpressionTracker providesImpressionTracker(
      TrackingModule module, TrackingEventNotifier trackingEventNotifier) {
    return Preconditions.checkNotNull(
        module.providesImpressionTracker(trackingEventNotifier),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ImpressionTracker get() {
    // Each call asks the notifier provider again and reruns the module method, because this class
    // stores neither.
    return providesImpressionTracker(module, trackingEventNotifierProvider.get());
  }
}
