/*
 * Sends a brochure view update to the tracking repository for each BrochureOfferChanged event,
 * after the base tracker has handled every incoming event. The update gets a geo override when
 * both coordinates are known, a fixed viewer type attribute and an engagement snippet that
 * describes the change.
 */
package app.tracking.kraken

import analytics.snippets.GeoOverrideSnippet
import app.brochure5.BrochureOfferChanged
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.BrochureEngagementDetailsSnippet
import kraken.event.EventName

class BrochureViewTracker(krakenV3Tracker: TrackingRepository) : ProductStateTracker(krakenV3Tracker) {

    override suspend fun handle(trackingEvent: TrackingEvent) {
        // The base handling runs before the type check, so events of every type still reach it.
        super.handle(trackingEvent)

        if (trackingEvent !is BrochureOfferChanged) {
            return
        }

        val event = tracker.buildEvent(EventName.BrochureViewUpdate, trackingEvent)

        // The geo snippet is added only when latitude and longitude are both non-null, and either
        // one missing skips it.
        latitude?.let { lat ->
            longitude?.let { lng ->
                event.snippets.add(GeoOverrideSnippet(lat.toDouble(), lng.toDouble()))
            }
        }

        event.addCustomAttribute("brochure_viewer_type", "sio")

        // The single changed page is wrapped in a one-element page array, and the change type
        // becomes a shopping list add or remove name.
        event.snippets.add(
            BrochureEngagementDetailsSnippet(
                trackingEvent.brochureEngagementId,
                InteractionTypeNames.toInteractionTypeName(trackingEvent.changeType),
                listOf(trackingEvent.page).toIntArray(),
                null,
                trackingEvent.brochureId.stringId,
                "regular",
                viewMode = viewMode,
            ),
        )

        tracker.trackEvent(event)
    }
}
