/*
 * Builds the received and opened notification payloads from push data.
 */
package app.tracking4

import notifications.PushNotificationOpened
import notifications.PushNotificationReceived

object PushTypeMapper {
    /**
     * Each variant maps its own identifier to id, so a CRM push reports its campaign id and a
     * preference push reports its notification id.
     */
    fun toPushPayload(pushType: PushType): PushNotificationReceived =
        when (pushType) {
            is PushType.CrmPush -> PushNotificationReceived(
                id = pushType.campaignId,
                notificationType = pushType.notificationType
            )
            is PushType.PreferencePush -> PushNotificationReceived(
                id = pushType.notificationId,
                notificationType = pushType.notificationType
            )
        }

    fun createCrmPush(
        notificationId: String?,
        notificationType: String?,
        campaignId: String
    ): PushNotificationOpened {
        // Both values must be present to use the notification's own identity. If either is null,
        // it falls back to the campaign id with type crm, e.g. an id with a null type yields
        // (campaignId, crm).
        return if (notificationId != null && notificationType != null) {
            PushNotificationOpened(
                id = notificationId,
                notificationType = notificationType,
            )
        } else {
            PushNotificationOpened(
                id = campaignId,
                notificationType = "crm",
            )
        }
    }
}
