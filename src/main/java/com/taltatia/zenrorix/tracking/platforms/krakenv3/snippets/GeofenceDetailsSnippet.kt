package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

import h.c.c.C.c

/**
 * The optional fields default to null, so callers only have to supply the store, geofence and
 * publisher identifiers.
 */
data class GeofenceDetailsSnippet(
    @c("store_id") val storeId: String,
    @c("geo_id") val geofenceId: String,
    @c("geofence_type") val geofenceType: String,
    @c("store_publisher_id") val storePublisherId: String,
    @c("notification_type") val notificationType: Int? = null,
    @c("brochure_ids") val brochureIds: List<Long>? = null,
    @c("brochure_publisher_ids") val publisherIds: List<Long>? = null,
    @c("push_text") val pushText: String? = null,
    @c("gps_time") val gpsTime: String? = null
) : Snippet("geofence_details")
