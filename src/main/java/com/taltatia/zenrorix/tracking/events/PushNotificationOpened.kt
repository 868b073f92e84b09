package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * Event data class when a push notification was opened.
 * [id] id of the opened push notification.
 * [notificationType] The type of the opened push notification.
 */
data class PushNotificationOpened(
    val id: String,
    val notificationType: String? = null
) : TrackingEvent(TrackingEventType.PUSH_NOTIFICATION_OPENED)
