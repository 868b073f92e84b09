package com.taltatia.zenrorix.geofences;

import android.app.Application;
import android.os.Bundle;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.log.Hipster;
import com.taltatia.common.utils.LocationsPermissionHelper;
import com.taltatia.zenrorix.geofences.storage.GeofenceStorage;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Manages geofence monitoring with a Google Play services location client.
 * <p>
 * There are no guarantees that this is thread safe.
 */
@ApplicationScope
public class GeofenceRepository {

    private final Application context;
    private final GeofenceStorage geofenceStorage;
    private final GeofencesRegisterer geofencesRegisterer;
    private final SchedulersProvider schedulersProvider;
    private final GoogleApiClient locationClient;
    private final LocationsPermissionHelper locationsPermissionHelper;
    private final ExecutorService executor;

    /**
     * Holds only the latest task queued while the client is disconnected. A later queue call
     * replaces an earlier, unrun task.
     */
    private Runnable pendingTask;

    GeofenceRepository(Application context, GeofenceStorage geofenceStorage, GeofencesRegisterer geofencesRegisterer,
                       SchedulersProvider schedulersProvider, LocationsPermissionHelper locationsPermissionHelper) {
        this.context = context;
        this.geofenceStorage = geofenceStorage;
        this.geofencesRegisterer = geofencesRegisterer;
        this.schedulersProvider = schedulersProvider;
        this.locationsPermissionHelper = locationsPermissionHelper;

        // use a single thread executor to process all the tasks in async way
        this.executor = Executors.newSingleThreadExecutor();
        this.pendingTask = null;

        // GoogleApi client init
        GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle bundle) {
                // Hands the waiting task to the single executor thread and then drops it, so it
                // runs once per connection.
                if (pendingTask != null) {
                    executor.execute(pendingTask);
                }
                pendingTask = null;
            }

            @Override
            public void onConnectionSuspended(int i) {
            }
        };
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
        builder.addApi(LocationServices.API);
        builder.addConnectionCallbacks(connectionCallbacks);
        locationClient = builder.build();
        // Connecting here means calls made right after construction are usually queued rather than
        // run.
        locationClient.connect();
    }

    private void clearGeofences() {
        ClearGeofencesTask clearGeofencesTask = new ClearGeofencesTask(geofenceStorage, geofencesRegisterer, schedulersProvider);
        runOrQueueTask(clearGeofencesTask);
    }

    /**
     * All tasks go through one single-thread executor, so two tasks never run at the same time.
     */
    private void runOrQueueTask(Runnable task) {
        if (locationClient.isConnected()) {
            // queue the task in the executor to handle it in a single thread
            executor.execute(task);
        } else {
            // this task will be executed when a GoogleApiClient will be ready
            pendingTask = task;
        }
    }

    /**
     * Initializes Geofences Monitoring by updating the geofences if location is enabled. If not,
     * geofences(if any) are cleared.
     */
    public void initGeofenceMonitoring() {
        // When location is disabled, stored geofences are cleared instead of refreshed.
        if (locationsPermissionHelper.isLocationEnabled(context)) {
            Hipster.d("Have location permission, requesting location updates");
            updateGeofences();
        } else {
            Hipster.d("No location permission, clearing geofences, if any");
            clearGeofences();
        }
    }

    /**
     * Forces update of the Geofences by scheduling {@link UpdateGeofencesWorker}.
     */
    public void updateGeofences() {
        UpdateGeofencesWorker.scheduleWork();
    }

}
