/*
 * Holds the data sent for one geofence event, with an optional GPS time that defaults to null.
 */
package com.taltatia.zenrorix.tracking.platforms.mam

data class GeofenceTrackingInfo(
        val storeId: Long,
        val geofenceTrackingId: Long,
        val transitionType: String,
        val notificationType: Int,
        val geofenceTypes: String,
        val publisherIds: String,
        val brochureIds: String,
        val gpsTime: Long? = null
)
