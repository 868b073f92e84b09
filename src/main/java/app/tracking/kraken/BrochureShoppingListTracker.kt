/*
 * Reports a shopping-list clip or unclip of a brochure offer as a BrochureViewUpdate event and
 * sends it through the inherited tracker. The parent handler sees every event first, and only
 * BrochureOfferClippingChanged events go on. The interaction type comes from the change type, so
 * one handler covers both adding and removing.
 */
package app.tracking.kraken

import analytics.snippets.GeoOverrideSnippet
import app.brochure5.BrochureOfferClippingChanged
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.BrochureEngagementDetailsSnippet
import kraken.event.EventName

class BrochureShoppingListTracker(krakenV3Tracker: TrackingRepository) : ProductStateTracker(krakenV3Tracker) {

    override suspend fun handle(event: TrackingEvent) {
        super.handle(event)

        if (event !is BrochureOfferClippingChanged) {
            return
        }

        tracker.buildEvent(EventName.BrochureViewUpdate, event).apply {
            if (event.latitude != null && event.longitude != null) {
                snippets.add(GeoOverrideSnippet(event.latitude, event.longitude))
            }

            addCustomAttribute("offer_name", event.offerName)
            addCustomAttribute("referrer", event.referrer)
            // The "source" attribute is taken from brochureSource, not from a field named source.
            addCustomAttribute("source", event.brochureSource)

            // interactionType is "offer_shopping_list_add" for Clipped and
            // "offer_shopping_list_remove" for Unclipped; pageNum is page + 1, so page 0 becomes
            // 1.
            snippets.add(BrochureEngagementDetailsSnippet(
                engagementId = event.brochureEngagementId,
                interactionType = event.changeType.toInteractionName(),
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
