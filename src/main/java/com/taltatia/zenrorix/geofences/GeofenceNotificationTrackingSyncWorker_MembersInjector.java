/*
 * Sets the four dependencies of a GeofenceNotificationTrackingSyncWorker by writing its fields
 * directly, so those fields must be visible from this package. An injector holds one provider per
 * dependency and asks every provider for a value on each injectMembers call. The static inject
 * methods each set a single field and can be used without an injector.
 */
package com.taltatia.zenrorix.geofences;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.geofences.v2.GeofenceV2Database;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.platforms.mam.MamTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofenceNotificationTrackingSyncWorker_MembersInjector implements MembersInjector<GeofenceNotificationTrackingSyncWorker> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<MamTracker> mamTrackerProvider;

  private final Provider<GeofenceV2Database> geofenceV2DatabaseProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Providers are stored here but not resolved, so nothing is fetched until injectMembers runs.
   */
  public GeofenceNotificationTrackingSyncWorker_MembersInjector(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<MamTracker> mamTrackerProvider,
      Provider<GeofenceV2Database> geofenceV2DatabaseProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.mamTrackerProvider = mamTrackerProvider;
    this.geofenceV2DatabaseProvider = geofenceV2DatabaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * A static entry point that only wraps the constructor.
   */
  public static MembersInjector<GeofenceNotificationTrackingSyncWorker> create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<MamTracker> mamTrackerProvider,
      Provider<GeofenceV2Database> geofenceV2DatabaseProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new GeofenceNotificationTrackingSyncWorker_MembersInjector(trackingEventNotifierProvider, mamTrackerProvider, geofenceV2DatabaseProvider, schedulersProvider);
  }

  /**
   * Fills the fields in a fixed order: notifier, tracker, database, schedulers. Each call asks the
   * providers again, so whether two workers share values depends on how those providers are
   * scoped.
   */
  @Override
  public void injectMembers(GeofenceNotificationTrackingSyncWorker instance) {
    injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    injectMamTracker(instance, mamTrackerProvider.get());
    injectGeofenceV2Database(instance, geofenceV2DatabaseProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  /**
   * This is a plain field assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectTrackingEventNotifier(
      GeofenceNotificationTrackingSyncWorker instance, TrackingEventNotifier trackingEventNotifier) {
    instance.trackingEventNotifier = trackingEventNotifier;
  }

  public static void injectMamTracker(GeofenceNotificationTrackingSyncWorker instance,
      MamTracker mamTracker) {
    instance.mamTracker = mamTracker;
  }

  public static void injectGeofenceV2Database(GeofenceNotificationTrackingSyncWorker instance,
      GeofenceV2Database geofenceV2Database) {
    instance.geofenceV2Database = geofenceV2Database;
  }

  public static void injectSchedulersProvider(GeofenceNotificationTrackingSyncWorker instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
