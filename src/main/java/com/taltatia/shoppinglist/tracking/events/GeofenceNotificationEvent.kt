/*
 * Holds one geofence notification as a TrackingEvent of type GEOFENCE_NOTIFICATION.
 */
package com.taltatia.shoppinglist.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * Unlike the enter and exit events, this one has no retry flag and carries an integer notification
 * type, brochure and publisher id lists, and a push text that may be null.
 */
data class GeofenceNotificationEvent(val storeId: String, val notificationType: Int, val geofenceTrackingId: String,
                                     val geofenceType: String, val storePublisherId: String, val brochureIds: List<Long>,
                                     val publisherIds: List<Long>, val pushText: String?, val gpsTimeInMillis: Long) :
        TrackingEvent(TrackingEventType.GEOFENCE_NOTIFICATION)
