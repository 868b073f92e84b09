/*
 * Constructs GeofenceTrackerImpl objects from five providers, one per constructor argument, in the
 * constructor's order. Each get call resolves every provider and builds a new tracker, so two
 * calls give two trackers that share dependencies only if the providers return shared values. The
 * static newInstance builds a tracker directly from ready values, and create only wraps the
 * constructor.
 */
package com.taltatia.zenrorix.geofences;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.geofences.storage.GeofenceStorage;
import com.taltatia.zenrorix.geofences.v2.GeofenceV2Database;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.platforms.mam.MamTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofenceTrackerImpl_Factory implements Factory<GeofenceTrackerImpl> {
  private final Provider<GeofenceStorage> geofenceStorageProvider;

  private final Provider<MamTracker> mamTrackerProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<GeofenceV2Database> geofenceV2DatabaseProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * The providers are kept unresolved here, and nothing is fetched until get is called.
   */
  public GeofenceTrackerImpl_Factory(Provider<GeofenceStorage> geofenceStorageProvider,
      Provider<MamTracker> mamTrackerProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<GeofenceV2Database> geofenceV2DatabaseProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.geofenceStorageProvider = geofenceStorageProvider;
    this.mamTrackerProvider = mamTrackerProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.geofenceV2DatabaseProvider = geofenceV2DatabaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * The argument order must match newInstance: storage, tracker, notifier, database, schedulers.
   */
  @Override
  public GeofenceTrackerImpl get() {
    return newInstance(geofenceStorageProvider.get(), mamTrackerProvider.get(), trackingEventNotifierProvider.get(), geofenceV2DatabaseProvider.get(), schedulersProvider.get());
  }

  /**
   * Takes the same providers as the constructor and only passes them on.
   */
  public static GeofenceTrackerImpl_Factory create(
      Provider<GeofenceStorage> geofenceStorageProvider, Provider<MamTracker> mamTrackerProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<GeofenceV2Database> geofenceV2DatabaseProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new GeofenceTrackerImpl_Factory(geofenceStorageProvider, mamTrackerProvider, trackingEventNotifierProvider, geofenceV2DatabaseProvider, schedulersProvider);
  }

  /**
   * Used by get, and usable on its own when no providers are involved.
   */
  public static GeofenceTrackerImpl newInstance(GeofenceStorage geofenceStorage,
      MamTracker mamTracker, TrackingEventNotifier trackingEventNotifier,
      GeofenceV2Database geofenceV2Database, SchedulersProvider schedulersProvider) {
    return new GeofenceTrackerImpl(geofenceStorage, mamTracker, trackingEventNotifier, geofenceV2Database, schedulersProvider);
  }
}
