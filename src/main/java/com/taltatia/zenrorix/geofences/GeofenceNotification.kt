/*
 * Holds what to show after a geofence triggers: the store, the text, the intent, the retailer, the
 * brochures and a type code from the companion constants. NO_NOTIFICATION marks that nothing
 * should be shown.
 */
package com.taltatia.zenrorix.geofences

import android.content.Intent

/**
 * This class is used to identify which push notification wants to display to user after triggering
 * a geofence.
 */
data class GeofenceNotification(
    val storeId: Long = 0,
    val title: String? = null,
    val text: String? = null,
    val intent: Intent? = null,
    val type: Int = 0,
    val geofenceId: Long = 0,
    val retailerId: Long = 0,
    val notificationTime: Long = 0,
    val brochureIds: List<Long> = listOf(),
    val geofenceType: String = "STUDY"
) {
    companion object {
        const val NO_NOTIFICATION = -1
        const val MULTI_CLIPPED = 1
        const val SINGLE_CLIPPED = 2
        const val MULTI_NO_CLIP = 3
        const val SINGLE_NO_CLIP = 4
        const val SINGLE_NO_COUPONS = 5
        const val MULTI_NO_COUPONS = 6
        const val SINGLE_MANUFACTURER = 7

        /**
         * Builds a new instance on every access, with type set to NO_NOTIFICATION and every other
         * field at its default.
         */
        @JvmStatic
        val noNotificationInstance: GeofenceNotification
            get() = GeofenceNotification(type = NO_NOTIFICATION)
    }
}
