/*
 * Records analytics for a notification received from Braze. If a notification has neither a
 * campaign id nor a notification id, it is logged as damaged together with its extras, and nothing
 * else is done. Otherwise a push payload goes to the tracking processor when one applies, and a
 * received event is logged to Firebase. After that, a displayed or a not-displayed event is
 * logged, depending on the system notification switch, the permission and the channel state.
 */
package app.push

import androidx.core.app.NotificationManagerCompat
import app.firebase.FirebaseAnalyticsWrapper
import app.notifications.HasNotificationPermissionUseCase
import app.notifications.IsNotificationChannelEnabledUseCase
import app.tracking2.TrackingEventProcessor
import app.tracking4.PushType
import app.tracking4.PushTypeMapper

class BrazeNotificationTracker(
    private val trackingEventNotifier: TrackingEventProcessor,
    private val firebaseAnalyticsWrapper: FirebaseAnalyticsWrapper,
    private val isNotificationChannelEnabledUseCase: IsNotificationChannelEnabledUseCase,
    private val hasNotificationPermissionUseCase: HasNotificationPermissionUseCase,
    private val notificationManager: NotificationManagerCompat
) {

    /**
     * All three checks must pass, and evaluation stops at the first false one.
     */
    private fun canDisplayNotification(notificationChannelId: String): Boolean {
        return notificationManager.areNotificationsEnabled() &&
            hasNotificationPermissionUseCase.hasPermission() &&
            isNotificationChannelEnabledUseCase.isEnabled(notificationChannelId)
    }

    /*
     * If notificationId and notificationType != null -> PreferencePush
     * Else if campaignId != null, Braze campaign notification -> CrmPush
     * Else -> no push payload is tracked
     */
    fun trackNotificationReceived(
        notificationId: String?,
        notificationType: String?,
        campaignId: String?,
        notificationChannelId: String,
        extras: Map<String, String>
    ) {
        // A notification type alone, with both ids null, also counts as damaged.
        if (campaignId == null && notificationId == null) {
            firebaseAnalyticsWrapper.logEvent("notification_damaged", extras)
            return
        }

        when {
            notificationId != null && notificationType != null ->
                PushTypeMapper.toPushPayload(PushType.PreferencePush(notificationId, notificationType))
            // Example: notificationId "n1" with a null type and campaignId "c1" skips the first
            // branch and becomes a CrmPush.
            campaignId != null ->
                PushTypeMapper.toPushPayload(PushType.CrmPush(campaignId))
            else -> {
                // Reached only when notificationId is set without a type; no payload is tracked,
                // but the Firebase events below still fire.
                null
            }
        }?.let { pushPayload ->
            trackingEventNotifier.track(pushPayload)
        }

        firebaseAnalyticsWrapper.logEvent("notification_received", mapOf("source" to "Braze"))

        if (canDisplayNotification(notificationChannelId)) {
            // When both ids are set, campaignId is the one logged here, even if the payload above
            // was a PreferencePush.
            if (campaignId != null) {
                firebaseAnalyticsWrapper.logEvent(
                    "notification_displayed",
                    mapOf("campaignId" to campaignId, "source" to "Braze")
                )
            } else if (notificationId != null) {
                firebaseAnalyticsWrapper.logEvent(
                    "notification_displayed",
                    mapOf("notificationId" to notificationId, "source" to "Braze")
                )
            }
        } else {
            // The reason is always "disabled", whichever of the three checks failed.
            firebaseAnalyticsWrapper.logEvent(
                "notification_not_displayed",
                mapOf("reason" to "disabled", "source" to "Braze")
            )
        }
    }
}
