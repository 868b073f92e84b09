/*
 * Supplies a QuameBexExternalTracker to the graph by running an impl from its provider through
 * TrackingModule.providesQuameBexExternalTracker. Construction only stores references. The impl is
 * resolved when get() is called, and each call repeats both the provider lookup and the module
 * call.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.zenrorix.tracking.platforms.viewtracking.external.QuameBexExternalTracker;
import com.taltatia.zenrorix.tracking.platforms.viewtracking.external.QuameBexExternalTrackerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Maps QuameBexExternalTrackerImpl to QuameBexExternalTracker via the module.
 * implProvider is the only dependency.
 */
public final class TrackingModule_ProvidesQuameBexExternalTrackerFactory
    implements Factory<QuameBexExternalTracker> {
  private final TrackingModule module;

  /**
   * Queried on every get(), since the factory keeps no resolved impl of its own.
   */
  private final Provider<QuameBexExternalTrackerImpl> implProvider;

  public TrackingModule_ProvidesQuameBexExternalTrackerFactory(
      TrackingModule module,
      Provider<QuameBexExternalTrackerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static TrackingModule_ProvidesQuameBexExternalTrackerFactory create(
      TrackingModule module,
      Provider<QuameBexExternalTrackerImpl> implProvider) {
    return new TrackingModule_ProvidesQuameBexExternalTrackerFactory(module, implProvider);
  }

  /**
   * Static route for callers that already hold the impl. A null return from the module throws
   * NullPointerException with the message shown.
   */
  public static QuameBexExternalTracker providesQuameBexExternalTracker(
      TrackingModule module, QuameBexExternalTrackerImpl impl) {
    return Preconditions.checkNotNull(
        module.providesQuameBexExternalTracker(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public QuameBexExternalTracker get() {
    // The impl is obtained before the module runs, so a failing provider prevents the module
    // method from being invoked.
    return providesQuameBexExternalTracker(module, implProvider.get());
  }
}
