/*
 * Dagger members injector that fills the three public collaborator fields of
 * GeofenceTransitionHandler from providers, calling get() once per field on each injectMembers
 * call. The static inject methods assign the fields directly, which is why those handler fields
 * are not private.
 */
package com.taltatia.zenrorix.geofences;

import com.taltatia.zenrorix.geofences.storage.GeofenceEventsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofenceTransitionHandler_MembersInjector implements MembersInjector<GeofenceTransitionHandler> {
    private final Provider<GeofenceController> geofenceControllerProvider;
    private final Provider<GeofenceEventsTracker> geofenceEventsTrackerProvider;
    private final Provider<GeofenceTracker> geofenceTrackerProvider;

    /**
     * Parameters arrive in tracker, controller, events-tracker order, and create forwards them in
     * that same order.
     */
    public GeofenceTransitionHandler_MembersInjector(Provider<GeofenceTracker> geofenceTrackerProvider, Provider<GeofenceController> geofenceControllerProvider, Provider<GeofenceEventsTracker> geofenceEventsTrackerProvider) {
        this.geofenceTrackerProvider = geofenceTrackerProvider;
        this.geofenceControllerProvider = geofenceControllerProvider;
        this.geofenceEventsTrackerProvider = geofenceEventsTrackerProvider;
    }

    public static MembersInjector<GeofenceTransitionHandler> create(Provider<GeofenceTracker> geofenceTrackerProvider, Provider<GeofenceController> geofenceControllerProvider, Provider<GeofenceEventsTracker> geofenceEventsTrackerProvider) {
        return new GeofenceTransitionHandler_MembersInjector(geofenceTrackerProvider, geofenceControllerProvider, geofenceEventsTrackerProvider);
    }

    /**
     * Each provider is queried at this point, so whether instances are shared depends on how the
     * component scopes them.
     */
    public void injectMembers(GeofenceTransitionHandler geofenceTransitionHandler) {
        injectGeofenceTracker(geofenceTransitionHandler, this.geofenceTrackerProvider.get());
        injectGeofenceController(geofenceTransitionHandler, this.geofenceControllerProvider.get());
        injectGeofenceEventsTracker(geofenceTransitionHandler, this.geofenceEventsTrackerProvider.get());
    }

    /**
     * A direct field write that generated component code or tests can call with an instance
     * already in hand.
     */
    public static void injectGeofenceTracker(GeofenceTransitionHandler geofenceTransitionHandler, GeofenceTracker geofenceTracker) {
        geofenceTransitionHandler.geofenceTracker = geofenceTracker;
    }

    public static void injectGeofenceController(GeofenceTransitionHandler geofenceTransitionHandler, GeofenceController geofenceController) {
        geofenceTransitionHandler.geofenceController = geofenceController;
    }

    public static void injectGeofenceEventsTracker(GeofenceTransitionHandler geofenceTransitionHandler, GeofenceEventsTracker geofenceEventsTracker) {
        geofenceTransitionHandler.geofenceEventsTracker = geofenceEventsTracker;
    }
}
