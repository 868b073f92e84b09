/*
 * Reports an offer being shared as a BrochureViewUpdate event. The parent ProductStateTracker
 * handles every event first. For BrochureOfferShared this handler then adds an optional location,
 * share attributes and brochure engagement details that use the inherited viewMode.
 */
package app.tracking.kraken

import analytics.snippets.GeoOverrideSnippet
import app.tracking7.TrackingRepository
import app.brochure5.BrochureOfferShared
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.BrochureEngagementDetailsSnippet
import kraken.event.EventName

class OfferShareHandler(
    krakenV3Tracker: TrackingRepository,
): ProductStateTracker(krakenV3Tracker) {

    override suspend fun handle(event: TrackingEvent) {
        // The parent is called before the type check, so it sees events of every type, not only
        // shares.
        super.handle(event)
        if (event !is BrochureOfferShared) return

        val krakenEvent = tracker.buildEvent(EventName.BrochureViewUpdate, event)

        val latitude = event.latitude
        val longitude = event.longitude
        // The location is attached only when both coordinates are present.
        if (latitude != null && longitude != null) {
            krakenEvent.snippets += GeoOverrideSnippet(
                lat = latitude,
                lng = longitude
            )
        }
        krakenEvent.addCustomAttribute("offer_name", event.offerName)
        // A missing channel is reported as "Unknown".
        krakenEvent.addCustomAttribute("share_channel", event.channel ?: "Unknown")
        krakenEvent.addCustomAttribute("referrer", event.referrer)
        krakenEvent.addCustomAttribute("source", event.source)
        // The page is shifted by one before sending, so offer page 0 is sent as page 1.
        krakenEvent.snippets += BrochureEngagementDetailsSnippet(
            engagementId = event.brochureEngagementId,
            interactionType = "offer_share",
            pageNum = intArrayOf(event.offerContext.page + 1),
            offerId = event.offerContext.offerId.stringId,
            brochureId = event.offerContext.brochureId.stringId,
            brochureType = "regular",
            viewMode = viewMode
        )
        krakenEvent.updateScreen("offer_details")
        tracker.trackEvent(krakenEvent)

    }

}
