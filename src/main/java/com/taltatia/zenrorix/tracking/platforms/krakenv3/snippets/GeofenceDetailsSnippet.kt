/*
 * Carries a store geofence's details as a Kraken V3 snippet named "geofence_details", with its
 * JSON keys set by Gson's SerializedName.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

import com.google.gson.annotations.SerializedName

/**
 * The store and geofence ids, geofence type and publisher id are required, while the notification,
 * brochure, push text and GPS time fields default to null when not given.
 */
data class GeofenceDetailsSnippet(
    @SerializedName("store_id") val storeId: String,
    @SerializedName("geo_id") val geofenceId: String,
    @SerializedName("geofence_type") val geofenceType: String,
    @SerializedName("store_publisher_id") val storePublisherId: String,
    @SerializedName("notification_type") val notificationType: Int? = null,
    @SerializedName("brochure_ids") val brochureIds: List<Long>? = null,
    @SerializedName("brochure_publisher_ids") val publisherIds: List<Long>? = null,
    @SerializedName("push_text") val pushText: String? = null,
    @SerializedName("gps_time") val gpsTime: String? = null
) : Snippet("geofence_details")
