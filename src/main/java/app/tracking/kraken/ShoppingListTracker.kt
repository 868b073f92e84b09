/*
 * Subscribes to events where a shopping list item is checked from an offer and reports each one as
 * a shopping list item check event. When a brochure id is known, a content snippet describes
 * either the offer inside that brochure or the brochure itself. A shopping list details snippet is
 * always added, and any known prices are attached as custom attributes before the event is sent.
 */
package app.tracking.kraken

import analytics.OfferType
import analytics.krakenString
import app.tracking.EventSubscriber
import app.tracking.events4.ShoppingListItemCheckedFromOfferEvent
import app.tracking7.TrackingRepository
import com.taltatia.tracking.kraken.snippets.ContentEngagementSnippet
import com.taltatia.tracking.kraken.snippets.ShoppingListEngagementDetailsSnippet
import kraken.event.EventName

internal class ShoppingListTracker(private val krakenV3Tracker: TrackingRepository) :
    EventSubscriber<ShoppingListItemCheckedFromOfferEvent>() {

    override val eventClass = ShoppingListItemCheckedFromOfferEvent::class

    override suspend fun handleEvent(event: ShoppingListItemCheckedFromOfferEvent) {
        val krakenEvent = krakenV3Tracker.buildEvent(EventName.ShoppingListItemCheck, event)

        krakenEvent.snippets.apply {
            // With an offer id, the offer is the content and the brochure is its parent. Without
            // one, the brochure itself is the content and has no parent.
            if (event.brochureId != null) {
                add(
                    ContentEngagementSnippet(
                        contentId = event.offerId?.stringId ?: event.brochureId.stringId,
                        contentType = if (event.offerId != null) {
                            OfferType.Offer
                        } else {
                            OfferType.Brochure
                        }.krakenString(),
                        advertiserId = event.publisherId?.stringId,
                        parentContentId = if (event.offerId != null) event.brochureId.stringId else null,
                        parentContentType = if (event.offerId != null) OfferType.Brochure.krakenString() else null,
                        pageNumber = event.pageNumber
                    )
                )
            }
            // This snippet is added whether or not a brochure id is present.
            add(ShoppingListEngagementDetailsSnippet(event.name, event.uuid))
        }

        // Each price is attached only when present and is written as a Double string, so a whole
        // value of 2 is sent as "2.0".
        event.regularPrice?.let {
            krakenEvent.addCustomAttribute("original_price", it.toDouble().toString())
        }
        event.reducedPrice?.let {
            krakenEvent.addCustomAttribute("sales_price", it.toDouble().toString())
        }

        krakenV3Tracker.trackEvent(krakenEvent)
    }
}
