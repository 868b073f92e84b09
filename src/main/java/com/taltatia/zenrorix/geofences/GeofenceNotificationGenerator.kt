package com.taltatia.zenrorix.geofences

import android.content.Context
import android.content.Intent
import com.taltatia.zenrorix.api.portal.model.StoreNetworkModel
import com.taltatia.zenrorix.api.v2.model.StoreBrochure
import com.taltatia.zenrorix.geofences.storage.Type
import fr.taltatia.android.R

/**
 * Builds the notification for a store whose geofence was entered: its title names the store, its
 * text tells how many brochures the store has, and it opens the app.
 */
class GeofenceNotificationGenerator(private val context: Context) {

    fun generateStoreNotification(
        store: StoreNetworkModel,
        types: List<Type>,
        brochures: List<StoreBrochure>,
        geofenceId: Long
    ): GeofenceNotification {
        // Without a brochure there is nothing to show.
        if (brochures.isEmpty()) {
            return GeofenceNotification.noNotificationInstance
        }
        // The heaviest type decides which kind of geofence this is.
        val geofenceType = types.maxByOrNull { it.weight ?: 0.0 }?.type ?: Type.TYPE_STUDY
        val single = brochures.size == 1
        val notificationType = when {
            geofenceType == Type.TYPE_MANUFACTURER -> GeofenceNotification.SINGLE_MANUFACTURER
            single -> GeofenceNotification.SINGLE_NO_CLIP
            else -> GeofenceNotification.MULTI_NO_CLIP
        }
        val text = if (single) {
            context.getString(R.string.geofence_notification_text_single, store.publisherName)
        } else {
            context.getString(R.string.geofence_notification_text_multi, brochures.size, store.publisherName)
        }
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
        return GeofenceNotification(
            storeId = store.id,
            title = context.getString(R.string.geofence_notification_title, store.publisherName),
            text = text,
            intent = intent,
            type = notificationType,
            geofenceId = geofenceId,
            retailerId = store.retailerId,
            notificationTime = System.currentTimeMillis(),
            brochureIds = brochures.map { it.brochureId },
            geofenceType = geofenceType
        )
    }
}
