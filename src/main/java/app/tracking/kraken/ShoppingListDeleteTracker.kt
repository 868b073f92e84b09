/*
 * Subscribes to ShoppingListItemDeletedFromOfferEvent through eventClass and turns each one into a
 * ShoppingListItemDelete tracking event. It adds a content snippet when a brochure id is set,
 * always adds the item's engagement details, and adds price attributes only for prices that are
 * present. The event is then sent through the repository.
 */
package app.tracking.kraken

import analytics.OfferType
import analytics.krakenString
import app.tracking.events4.ShoppingListItemDeletedFromOfferEvent
import app.tracking.EventSubscriber
import app.tracking7.TrackingRepository
import com.taltatia.tracking.kraken.snippets.ContentEngagementSnippet
import com.taltatia.tracking.kraken.snippets.ShoppingListEngagementDetailsSnippet
import kraken.event.EventName
import kotlin.reflect.KClass

class ShoppingListDeleteTracker(private val krakenV3Tracker: TrackingRepository) :
    EventSubscriber<ShoppingListItemDeletedFromOfferEvent>() {

    override val eventClass: KClass<ShoppingListItemDeletedFromOfferEvent> =
        ShoppingListItemDeletedFromOfferEvent::class

    override suspend fun handleEvent(event: ShoppingListItemDeletedFromOfferEvent) {
        val eventModel = krakenV3Tracker.buildEvent(EventName.ShoppingListItemDelete, event)
        // A blank brochure id skips the content snippet entirely, even if an offerId is present.
        if (event.brochureId.stringId.isNotBlank()) {
            // With an offerId, the offer is the content and the brochure its parent; without one,
            // the brochure itself is the content and both parent fields are null.
            eventModel.snippets += ContentEngagementSnippet(
                contentId = event.offerId?.stringId ?: event.brochureId.stringId,
                contentType = if (event.offerId != null) OfferType.Offer.krakenString() else OfferType.Brochure.krakenString(),
                advertiserId = event.publisherId?.stringId,
                parentContentId = if (event.offerId != null) event.brochureId.stringId else null,
                parentContentType = if (event.offerId != null) OfferType.Brochure.krakenString() else null,
                pageNumber = event.pageNumber
            )
        }

        eventModel.snippets += ShoppingListEngagementDetailsSnippet(
            itemName = event.name,
            uuid = event.uuid,
            itemSource = event.source.value
        )
        if (event.regularPrice != null) {
            eventModel.addCustomAttribute("original_price", event.regularPrice.toDouble().toString())
        }

        if (event.reducedPrice != null) {
            eventModel.addCustomAttribute("sales_price", event.reducedPrice.toDouble().toString())
        }

        krakenV3Tracker.trackEvent(eventModel)
    }
}
