/*
 * Declares one method for reporting a geofence transition, its notification type, publishers and
 * GPS time.
 */
package com.taltatia.zenrorix.geofences

interface GeofenceTracker {

    fun trackGeofencingEvent(
        requestId: String,
        transitionType: String,
        notificationType: Int,
        publisherIds: List<Long>,
        gpsTime: Long,
        notificationText: String? = null,
        geofenceTypes: String
    )
}
