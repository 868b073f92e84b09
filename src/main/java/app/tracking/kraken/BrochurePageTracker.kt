/*
 * Sends a UI interaction event when a page is picked in the brochure viewer page overview, with
 * the page position, the brochure and publisher ids and, when known, a geo override. The
 * coordinates come from the last BrochureViewStart seen by handle, so that event must be handled
 * earlier for the override to appear. Other event types are ignored.
 */
package app.tracking.kraken

import analytics.OfferType
import analytics.snippets.GeoOverrideSnippet
import analytics.snippets.InteractionDetailsSnippet
import analytics.krakenString
import app.brochure5.BrochurePageOverviewPageSelected
import app.brochure5.BrochureViewStart
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.ContentEngagementSnippet
import kraken.event.EventName

/**
 * Tracks selection of a page in the brochure viewer page overview.
 */
class BrochurePageTracker(
    private val krakenV3Tracker: TrackingRepository,
) : TrackingEventHandler() {

    /**
     * Holds the latitude of the last BrochureViewStart and stays null until one arrives.
     */
    private var offsetX: Double? = null
    private var offsetY: Double? = null

    override suspend fun handle(event: TrackingEvent) {
        if (event is BrochureViewStart) {
            offsetX = event.latitude
            offsetY = event.longitude
        } else if (event is BrochurePageOverviewPageSelected) {
            val krakenEvent = krakenV3Tracker.buildEvent(EventName.UiInteraction, event)
            if (offsetX != null && offsetY != null) {
                krakenEvent.snippets.add(GeoOverrideSnippet(offsetX!!, offsetY!!))
            }
            // The index is sent as 1-based text, so selectedPage 0 becomes "1" and selectedPage 4
            // becomes "5".
            krakenEvent.snippets.add(
                InteractionDetailsSnippet(
                    feature = "brochure_viewer_page_overview",
                    element = "page_preview",
                    index = (event.selectedPage+1).toString()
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
