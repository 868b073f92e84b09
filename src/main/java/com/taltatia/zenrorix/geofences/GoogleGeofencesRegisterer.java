package com.taltatia.zenrorix.geofences;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.b;
import com.google.android.gms.location.d;
import com.google.android.gms.location.h_2;

import h.c.a.d.g.k_2;

import io.reactivex.Completable;

import java.util.List;

@ApplicationScope
public final class GoogleGeofencesRegisterer implements GeofencesRegisterer {

    private final d geofencingClient;
    private final Context context;

    /**
     * The client is created once per registerer from the given context.
     */
    public GoogleGeofencesRegisterer(Context context) {
        this.context = context;
        this.geofencingClient = h_2.b(context);
    }

    public Completable addGeofences(List<? extends b> geofences) {

        GeofencingRequest geofencingRequest = new GeofencingRequest.a()
                .a(1)
                .a((List) geofences)
                .a();

        // Both add and remove use a PendingIntent built by getPendingIntent, so they refer to the
        // same registration.
        k_2<Void> task = geofencingClient.a(geofencingRequest, getPendingIntent());

        return GoogleGeofencesRegistererKt.toCompletable(
                task,
                GoogleGeofencesRegisterer$addGeofences$1.INSTANCE,
                GoogleGeofencesRegisterer$addGeofences$2.INSTANCE
        );
    }

    public Completable removeGeofences() {
        k_2<Void> task = geofencingClient.a(getPendingIntent());

        return GoogleGeofencesRegistererKt.toCompletable(
                task,
                GoogleGeofencesRegisterer$removeGeofences$1.INSTANCE,
                GoogleGeofencesRegisterer$removeGeofences$2.INSTANCE
        );
    }

    /**
     * Same receiver class, action and request code 0 on every call give the same PendingIntent.
     * FLAG_UPDATE_CURRENT keeps it and replaces its extras.
     */
    private PendingIntent getPendingIntent() {
        Intent intent = new Intent(context, GeofenceHandlerBroadcastReceiver.class);
        intent.setAction("com.taltatia.zenrorix.ACTION_GEOFENCE_TRIGGERED");

        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
