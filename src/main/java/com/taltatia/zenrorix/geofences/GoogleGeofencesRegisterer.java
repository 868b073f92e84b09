/*
 * Registers and removes geofences through Play services' GeofencingClient, turning each resulting
 * Task into a Completable via toCompletable with logging callbacks for success and failure. Both
 * operations build the same broadcast PendingIntent. Removal therefore clears the geofences
 * registered through it, and triggered events are delivered to GeofenceHandlerBroadcastReceiver.
 */
package com.taltatia.zenrorix.geofences;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;

import com.google.android.gms.tasks.Task;

import io.reactivex.Completable;

import java.util.List;

@ApplicationScope
public final class GoogleGeofencesRegisterer implements GeofencesRegisterer {

    private final GeofencingClient geofencingClient;
    private final Context context;

    public GoogleGeofencesRegisterer(Context context) {
        this.context = context;
        // The client is created once per instance from the given context and reused by both
        // operations.
        this.geofencingClient = LocationServices.getGeofencingClient(context);
    }

    public Completable addGeofences(List<? extends Geofence> geofences) {

        // All given geofences go into a single request, so they succeed or fail together in one
        // Task.
        GeofencingRequest geofencingRequest = new GeofencingRequest.Builder()
                .setInitialTrigger(1)
                .addGeofences(geofences)
                .build();

        Task<Void> task = geofencingClient.addGeofences(geofencingRequest, getPendingIntent());

        return GoogleGeofencesRegistererKt.toCompletable(
                task,
                GeofencesAddedLogger.INSTANCE,
                AddGeofencesErrorLogger.INSTANCE
        );
    }

    public Completable removeGeofences() {
        // Removal is keyed by the PendingIntent rather than by request ids.
        Task<Void> task = geofencingClient.removeGeofences(getPendingIntent());

        return GoogleGeofencesRegistererKt.toCompletable(
                task,
                GeofencesRemovedLogger.INSTANCE,
                RemoveGeofencesErrorLogger.INSTANCE
        );
    }

    private PendingIntent getPendingIntent() {
        Intent intent = new Intent(context, GeofenceHandlerBroadcastReceiver.class);
        intent.setAction("com.taltatia.zenrorix.ACTION_GEOFENCE_TRIGGERED");

        // Request code 0 with the same component and action yields a matching PendingIntent on
        // each call. FLAG_UPDATE_CURRENT updates that intent instead of creating another, and
        // FLAG_MUTABLE lets Play services fill in the event data.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
}
