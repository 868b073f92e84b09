package com.taltatia.zenrorix.geofences;

import com.taltatia.zenrorix.geofences.storage.GeofenceEventsTracker;

import i.b;

import k.a.a;

/**
 * Fills the handler's public fields, which must stay non-private for this direct assignment. Each
 * injectMembers call asks every provider for a fresh value.
 */
public final class GeofenceTransitionHandler_MembersInjector implements b<GeofenceTransitionHandler> {
    private final a<GeofenceController> geofenceControllerProvider;
    private final a<GeofenceEventsTracker> geofenceEventsTrackerProvider;
    private final a<GeofenceTracker> geofenceTrackerProvider;

    public GeofenceTransitionHandler_MembersInjector(a<GeofenceTracker> geofenceTrackerProvider, a<GeofenceController> geofenceControllerProvider, a<GeofenceEventsTracker> geofenceEventsTrackerProvider) {
        this.geofenceTrackerProvider = geofenceTrackerProvider;
        this.geofenceControllerProvider = geofenceControllerProvider;
        this.geofenceEventsTrackerProvider = geofenceEventsTrackerProvider;
    }

    public static b<GeofenceTransitionHandler> create(a<GeofenceTracker> geofenceTrackerProvider, a<GeofenceController> geofenceControllerProvider, a<GeofenceEventsTracker> geofenceEventsTrackerProvider) {
        return new GeofenceTransitionHandler_MembersInjector(geofenceTrackerProvider, geofenceControllerProvider, geofenceEventsTrackerProvider);
    }

    public void injectMembers(GeofenceTransitionHandler geofenceTransitionHandler) {
        // Order is tracker, controller, then events tracker. All three must be set before
        // onHandleWork runs.
        injectGeofenceTracker(geofenceTransitionHandler, this.geofenceTrackerProvider.get());
        injectGeofenceController(geofenceTransitionHandler, this.geofenceControllerProvider.get());
        injectGeofenceEventsTracker(geofenceTransitionHandler, this.geofenceEventsTrackerProvider.get());
    }

    public static void injectGeofenceTracker(GeofenceTransitionHandler geofenceTransitionHandler, GeofenceTracker geofenceTracker) {
        // Plain field assignment. It can also set a handler built without the providers.
        geofenceTransitionHandler.geofenceTracker = geofenceTracker;
    }

    public static void injectGeofenceController(GeofenceTransitionHandler geofenceTransitionHandler, GeofenceController geofenceController) {
        geofenceTransitionHandler.geofenceController = geofenceController;
    }

    public static void injectGeofenceEventsTracker(GeofenceTransitionHandler geofenceTransitionHandler, GeofenceEventsTracker geofenceEventsTracker) {
        geofenceTransitionHandler.geofenceEventsTracker = geofenceEventsTracker;
    }
}
