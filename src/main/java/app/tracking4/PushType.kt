/*
 * Closed set of push kinds; a CRM push defaults its type to crm.
 */
package app.tracking4

sealed class PushType {
    data class CrmPush(
        val campaignId: String,
        val notificationType: String = "crm"
    ) : PushType()

    data class PreferencePush(
        val notificationId: String,
        val notificationType: String
    ) : PushType()
}
