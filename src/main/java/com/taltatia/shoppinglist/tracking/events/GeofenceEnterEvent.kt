/*
 * Holds one geofence entry as a data class whose equality covers every field, tagged with
 * TrackingEventType.GEOFENCE_ENTER through the TrackingEvent constructor.
 */
package com.taltatia.shoppinglist.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class GeofenceEnterEvent(val storeId: String, val geofenceTrackingId: String, val geofenceType: String,
                              val storePublisherId: String, val gpsTimeInMillis: Long, val retry: Boolean) :
        TrackingEvent(TrackingEventType.GEOFENCE_ENTER)
