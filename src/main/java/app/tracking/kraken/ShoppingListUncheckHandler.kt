/*
 * Reports a shopping list item being unchecked when it came from an offer. The subscriber builds a
 * ShoppingListItemUncheck event and links it to the offer or brochure when a brochure id exists.
 * It always adds the item name and uuid, and adds each known price as a custom attribute.
 */
package app.tracking.kraken

import analytics.OfferType
import analytics.krakenString
import app.tracking.events4.ShoppingListItemUncheckedFromOfferEvent
import app.tracking.EventSubscriber
import app.tracking7.TrackingRepository
import com.taltatia.tracking.kraken.snippets.ContentEngagementSnippet
import com.taltatia.tracking.kraken.snippets.ShoppingListEngagementDetailsSnippet
import kraken.event.EventName
import kotlin.reflect.KClass

/**
 * Sends a shopping list uncheck event with [ContentEngagementSnippet] and
 * [ShoppingListEngagementDetailsSnippet] snippets.
 */
class ShoppingListUncheckHandler(
    private val krakenV3Tracker: TrackingRepository
) : EventSubscriber<ShoppingListItemUncheckedFromOfferEvent>() {

    override val eventClass: KClass<ShoppingListItemUncheckedFromOfferEvent> =
        ShoppingListItemUncheckedFromOfferEvent::class

    override suspend fun handleEvent(event: ShoppingListItemUncheckedFromOfferEvent) {
        val krakenEvent = krakenV3Tracker.buildEvent(EventName.ShoppingListItemUncheck, event)

        // Without a brochure id no content snippet is added, even when an offer id is set.
        if (event.brochureId != null) {
            val isOfferUnchecked = event.offerId != null
            // With an offer id, the offer is the content and the brochure is its parent. Without
            // one, the brochure itself is the content and no parent is set.
            krakenEvent.snippets += ContentEngagementSnippet(
                contentId = event.offerId?.stringId ?: event.brochureId.stringId,
                contentType = if (isOfferUnchecked) OfferType.Offer.krakenString()
                else OfferType.Brochure.krakenString(),
                advertiserId = event.publisherId?.stringId,
                parentContentId = if (isOfferUnchecked) event.brochureId.stringId else null,
                parentContentType = if (isOfferUnchecked) OfferType.Brochure.krakenString() else null,
                pageNumber = event.pageNumber,
            )
        }

        krakenEvent.snippets += ShoppingListEngagementDetailsSnippet(
            itemName = event.name,
            uuid = event.uuid
        )

        // Prices are sent as decimal strings, so a price of 3 becomes "3.0". A null price adds no
        // attribute.
        event.regularPrice?.let { regularPrice ->
            krakenEvent.addCustomAttribute("original_price", regularPrice.toDouble().toString())
        }

        event.reducedPrice?.let { reducedPrice ->
            krakenEvent.addCustomAttribute("sales_price", reducedPrice.toDouble().toString())
        }
        krakenV3Tracker.trackEvent(krakenEvent)
    }
}
