/*
 * Same fields as the enter event, including the retry flag, but passes
 * TrackingEventType.GEOFENCE_EXIT to the TrackingEvent constructor.
 */
package com.taltatia.shoppinglist.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class GeofenceExitEvent(val storeId: String, val geofenceTrackingId: String, val geofenceType: String,
                             val storePublisherId: String, val gpsTimeInMillis: Long, val retry: Boolean) :
        TrackingEvent(TrackingEventType.GEOFENCE_EXIT)
