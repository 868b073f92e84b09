package com.taltatia.zenrorix.geofences

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Turns a triggered geofence into the notification to show, and shows it.
 */
interface GeofenceController {
    fun getGeofenceStoreNotification(geofenceId: String): Single<GeofenceNotification>

    fun processGeofenceNotification(geofenceNotification: GeofenceNotification, geofenceTransition: Int): Completable
}
