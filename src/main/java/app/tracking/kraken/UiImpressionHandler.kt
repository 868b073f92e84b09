/*
 * Reports generic UI impressions. Each BasicUiImpression becomes a UiImpression event that carries
 * the impression's own uuid and its impression details. When subscription details are present, a
 * subscription snippet is added that also uses the current geo info.
 */
package app.tracking.kraken

import analytics.snippets.SubscriptionDetailsSnippet
import analytics.snippets.UiImpressionDetailsSnippet
import analytics.krakenString
import app.tracking.event.BasicUiImpression
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import kraken.event.EventName

/**
 * Sends a UI impression event with [UiImpressionDetailsSnippet] and [SubscriptionDetailsSnippet].
 */
class UiImpressionHandler(
    private val krakenV3Tracker: TrackingRepository,
): TrackingEventHandler() {

    override suspend fun handle(event: TrackingEvent) {
        if (event !is BasicUiImpression) return

        // The event's uuid replaces the built one, and the subscription snippet below reuses it.
        val krakenEvent = krakenV3Tracker.buildEvent(EventName.UiImpression, event).copy(uuid = event.uuid)
        val feature = event.featureName.krakenString()
        // This is null when there are no subscription details or no child feature name.
        val childFeatureName = event.subscriptionDetails?.childFeatureName?.krakenString()

        krakenEvent.snippets += UiImpressionDetailsSnippet(
            featureName = feature,
            childFeatureName = childFeatureName,
            position = event.listPosition,
            contentId = event.contentId,
        )

        // Geo info is fetched only when subscription details exist. A missing entity name is sent
        // as an empty string.
        event.subscriptionDetails?.let { subscriptionDetails ->
            val geoSessionState = krakenV3Tracker.fetchGeoInfo()
            krakenEvent.snippets += SubscriptionDetailsSnippet(
                entityName = event.entityName.orEmpty(),
                subscriptionType = subscriptionDetails.type.krakenString(),
                origin = feature,
                lat = geoSessionState.lat,
                lng = geoSessionState.lng,
                uuid = krakenEvent.uuid,
                sourceId = null
            )
        }

        krakenV3Tracker.trackEvent(krakenEvent)

    }
}
