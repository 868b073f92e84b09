package notifications

import com.taltatia.common.event.TrackingEvent

/**
 * Data class representing a push notification received event.
 * @property id Identifier of the Push Notification.
 * @property notificationType type of the Push Notification.
 */
data class PushNotificationReceived(
    val id: String,
    val notificationType: String
) : TrackingEvent()
