/*
 * Supplies LocalyticsTracker for Dagger by taking a LocalyticsTrackerImpl from
 * localyticsTrackerProvider and returning the result of TrackingModule.providesLocalyticsTracker.
 * No state is kept beyond the module and the provider, and each get() runs the lookup and the
 * module call afresh.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTrackerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesLocalyticsTrackerFactory implements Factory<LocalyticsTracker> {
  private final TrackingModule module;

  /**
   * Resolved on each get(), never at construction, so creating the factory does not build the
   * tracker.
   */
  private final Provider<LocalyticsTrackerImpl> localyticsTrackerProvider;

  public TrackingModule_ProvidesLocalyticsTrackerFactory(TrackingModule module,
      Provider<LocalyticsTrackerImpl> localyticsTrackerProvider) {
    this.module = module;
    this.localyticsTrackerProvider = localyticsTrackerProvider;
  }

  @Override
  public LocalyticsTracker get() {
    // The impl is obtained first and passed straight to the module method.
    return providesLocalyticsTracker(module, localyticsTrackerProvider.get());
  }

  public static TrackingModule_ProvidesLocalyticsTrackerFactory create(TrackingModule module,
      Provider<LocalyticsTrackerImpl> localyticsTrackerProvider) {
    return new TrackingModule_ProvidesLocalyticsTrackerFactory(module, localyticsTrackerProvider);
  }

  public static LocalyticsTracker providesLocalyticsTracker(TrackingModule instance,
      LocalyticsTrackerImpl localyticsTracker) {
    // A null return from the module throws a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.providesLocalyticsTracker(localyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
