/*
 * Sends a UI interaction event when the brochure viewer page overview is closed, with the brochure
 * and publisher ids and, when known, a geo override. The coordinates are stored from an earlier
 * BrochureViewStart, so that event must be handled before the dismissal for the override to be
 * added. Every other event type is ignored.
 */
package app.tracking.kraken

import analytics.OfferType
import analytics.snippets.GeoOverrideSnippet
import analytics.snippets.InteractionDetailsSnippet
import analytics.krakenString
import app.brochure5.BrochurePageOverviewDismissed
import app.brochure5.BrochureViewStart
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.ContentEngagementSnippet
import kraken.event.EventName

/**
 * Tracks closing of the brochure viewer page overview.
 */
class BrochureCloseTracker(
    private val krakenV3Tracker: TrackingRepository,
) : TrackingEventHandler() {

    /**
     * Set from the latitude of the last BrochureViewStart and kept until the next one replaces it;
     * null until then.
     */
    private var offsetX: Double? = null
    private var offsetY: Double? = null

    override suspend fun handle(event: TrackingEvent) {
        if (event is BrochureViewStart) {
            offsetX = event.latitude
            offsetY = event.longitude
        } else if (event is BrochurePageOverviewDismissed) {
            val krakenEvent = krakenV3Tracker.buildEvent(EventName.UiInteraction, event)
            // Both values are needed, so if no view start has been seen yet, the event goes out
            // without a geo override.
            if (offsetX != null && offsetY != null) {
                krakenEvent.snippets.add(GeoOverrideSnippet(offsetX!!, offsetY!!))
            }
            krakenEvent.snippets.add(
                InteractionDetailsSnippet(
                    feature = "brochure_viewer_page_overview",
                    element = "close_button"
                )
            )
            krakenEvent.snippets.add(
                ContentEngagementSnippet(
                    contentId = event.brochureId.stringId,
                    contentType = OfferType.Brochure.krakenString(),
                    advertiserId = event.publisherId.stringId
                )
            )
            krakenV3Tracker.trackEvent(krakenEvent)
        }
    }
}
