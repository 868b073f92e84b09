/*
 * Gives Dagger a ViewImpressionUpdateTimer that TrackingModule builds from an ImpressionTracker,
 * the timer's only input here. Each get fetches the tracker from its Provider first and then calls
 * the module. The static method applies the same non-null rule to direct callers.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.impression.scheduled.library.ViewImpressionUpdateTimer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesViewImpressionUpdateTimerFactory implements Factory<ViewImpressionUpdateTimer> {
  private final TrackingModule module;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  public TrackingModule_ProvidesViewImpressionUpdateTimerFactory(TrackingModule module,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    this.module = module;
    this.impressionTrackerProvider = impressionTrackerProvider;
  }

  public static TrackingModule_ProvidesViewImpressionUpdateTimerFactory create(
      TrackingModule module, Provider<ImpressionTracker> impressionTrackerProvider) {
    return new TrackingModule_ProvidesViewImpressionUpdateTimerFactory(module, impressionTrackerProvider);
  }

  public static ViewImpressionUpdateTimer providesViewImpressionUpdateTimer(TrackingModule instance,
      ImpressionTracker impressionTracker) {
    return Preconditions.checkNotNull(instance.providesViewImpressionUpdateTimer(impressionTracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewImpressionUpdateTimer get() {
    // Because the tracker is fetched on every call, whether two timers share one ImpressionTracker
    // depends on that Provider's scope, not on this class.
    return providesViewImpressionUpdateTimer(module, impressionTrackerProvider.get());
  }
}
