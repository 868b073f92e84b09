package com.taltatia.zenrorix.geofences

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.taltatia.common.log.Hipster

/**
 * Receives the geofence transitions that GoogleGeofencesRegisterer registered and hands them to
 * GeofenceTransitionHandler.
 */
class GeofenceHandlerBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Hipster.d("Geofence transition received")
        GeofenceTransitionHandler.Companion.enqueueWork(context, intent)
    }
}
