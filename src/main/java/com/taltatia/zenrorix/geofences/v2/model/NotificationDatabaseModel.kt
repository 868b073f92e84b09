/*
 * Room entity for one stored geofence notification row in the notifications table, mapping Kotlin
 * properties to snake_case columns.
 */
package com.taltatia.zenrorix.geofences.v2.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id defaults to 0, which lets Room generate the key on insert. pushText is the only nullable
 * column, and multi-value fields such as publisherIds are stored as single strings.
 */
@Entity(tableName = "notifications")
data class NotificationDatabaseModel(
        @PrimaryKey(autoGenerate = true) val id: Long = 0,
        @ColumnInfo(name = "request_id") val requestId: String,
        @ColumnInfo(name = "geofence_tracking_id") val geofenceTrackingId: Long,
        @ColumnInfo(name = "transition_type") val transitionType: String,
        @ColumnInfo(name = "notification_type") val notificationType: Int,
        @ColumnInfo(name = "publisher_ids") val publisherIds: String,
        @ColumnInfo(name = "geofence_types") val geofenceTypes: String,
        @ColumnInfo(name = "brochure_ids") val brochureIds: String,
        @ColumnInfo(name = "store_publisher_id") val storePublisherId: Long,
        @ColumnInfo(name = "push_text") val pushText: String?,
        @ColumnInfo(name = "gps_time") val gpsTime: Long,
        @ColumnInfo(name = "tracked_to_kraken") val trackedToKraken: Boolean,
        @ColumnInfo(name = "tracked_to_mam") val trackedToMam: Boolean
)
