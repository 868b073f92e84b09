package tracking

import androidx.core.app.NotificationManagerCompat
import app.notifications.HasNotificationPermissionUseCase

/**
 * Whether pushes may be shown at all: notifications enabled for the app and, from Android 13 on,
 * the permission granted. TaltatiaMessagingService hands a message to Braze only then.
 */
class TrackingRepository(
    private val notificationManager: NotificationManagerCompat,
    private val hasNotificationPermissionUseCase: HasNotificationPermissionUseCase,
) {
    suspend fun isNotificationEnabled(): Boolean =
        notificationManager.areNotificationsEnabled() && hasNotificationPermissionUseCase.hasPermission()
}
