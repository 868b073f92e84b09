/*
 * Records a Braze notification open twice: as a Firebase Analytics event and as a CRM push built
 * by PushTypeMapper and sent to TrackingEventProcessor.
 */
package app.notification

import app.firebase.FirebaseAnalyticsWrapper
import app.logging.Logger
import app.tracking2.TrackingEventProcessor
import app.tracking4.PushTypeMapper

class BrazeNotificationTracker(
    private val trackingEventNotifier: TrackingEventProcessor,
    private val firebaseAnalyticsWrapper: FirebaseAnalyticsWrapper
) {

    fun trackNotificationOpened(extras: Map<String, String>) {
        val id = extras["notification_id"]
        val type = extras["notification_type"]
        val campaignId = extras["campaign_id"]
        // A missing campaign_id becomes an empty string in both events, while a missing id or type
        // passes on as null.
        firebaseAnalyticsWrapper.logEvent(
            "notification_opened",
            mapOf("campaignId" to (campaignId ?: ""), "source" to "Braze")
        )
        Logger.log("runForBraze $id:$type:$campaignId")
        trackingEventNotifier.track(
            PushTypeMapper.createCrmPush(id, type, campaignId ?: "")
        )
    }

}
