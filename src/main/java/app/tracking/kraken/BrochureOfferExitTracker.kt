/*
 * Turns a BrochureOfferExit event into a BrochureViewUpdate tracking event with interaction type
 * "offer_exit" and sends it through the inherited tracker. It adds the same geo, attribute and
 * engagement details as the enter tracker but sets no screen. trackEvent is called in also, after
 * apply has filled the event.
 */
package app.tracking.kraken

import analytics.snippets.GeoOverrideSnippet
import app.brochure5.BrochureOfferExit
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.BrochureEngagementDetailsSnippet
import kraken.event.EventName

class BrochureOfferExitTracker(krakenV3Tracker: TrackingRepository) : ProductStateTracker(krakenV3Tracker) {

    override suspend fun handle(event: TrackingEvent) {
        // The parent handler runs for every event before non-exit events are dropped.
        super.handle(event)

        if (event !is BrochureOfferExit) {
            return
        }

        tracker.buildEvent(EventName.BrochureViewUpdate, event).apply {
            if (event.latitude != null && event.longitude != null) {
                snippets.add(GeoOverrideSnippet(event.latitude, event.longitude))
            }

            addCustomAttribute("offer_name", event.name)
            addCustomAttribute("referrer", event.referrer)
            addCustomAttribute("source", event.source)

            // pageNum adds one to the page index, so page 4 is reported as 5.
            snippets.add(BrochureEngagementDetailsSnippet(
                engagementId = event.brochureEngagementId,
                interactionType = "offer_exit",
                pageNum = intArrayOf(event.offerContext.page + 1),
                offerId = event.offerContext.offerId.stringId,
                brochureId = event.offerContext.brochureId.stringId,
                brochureType = "regular",
                viewMode = viewMode
            ), )
        }.also {
            tracker.trackEvent(it)
        }
    }
}
