/*
 * Binds KrakenV3Tracker for Dagger: get() obtains a KrakenV3TrackerImpl from implProvider and
 * returns whatever TrackingModule.providesKrakenV3Tracker makes of it. Each call repeats both
 * steps, and this class keeps no instance of its own.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3TrackerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesKrakenV3TrackerFactory implements Factory<KrakenV3Tracker> {
  private final TrackingModule module;

  private final Provider<KrakenV3TrackerImpl> implProvider;

  public TrackingModule_ProvidesKrakenV3TrackerFactory(TrackingModule module,
      Provider<KrakenV3TrackerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public KrakenV3Tracker get() {
    // The impl must be fetched first because the module method takes it as its only argument.
    return providesKrakenV3Tracker(module, implProvider.get());
  }

  public static TrackingModule_ProvidesKrakenV3TrackerFactory create(TrackingModule module,
      Provider<KrakenV3TrackerImpl> implProvider) {
    return new TrackingModule_ProvidesKrakenV3TrackerFactory(module, implProvider);
  }

  public static KrakenV3Tracker providesKrakenV3Tracker(TrackingModule instance,
      KrakenV3TrackerImpl impl) {
    // A null from the module is turned into a NullPointerException carrying this message, so the
    // binding is never satisfied with null.
    return Preconditions.checkNotNull(instance.providesKrakenV3Tracker(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
