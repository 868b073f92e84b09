/*
 * Reports an item added to the shopping list from an offer or brochure. The repository builds the
 * base event. This handler appends a content engagement snippet when a brochure id exists, always
 * appends the shopping list item details, and adds price attributes when they are present. It then
 * sends the event.
 */
package app.tracking.kraken

import analytics.OfferType
import analytics.krakenString
import app.tracking.EventSubscriber
import app.tracking.events4.ShoppingListItemAddedFromOfferEvent
import app.tracking7.TrackingRepository
import com.taltatia.tracking.kraken.snippets.ContentEngagementSnippet
import com.taltatia.tracking.kraken.snippets.ShoppingListEngagementDetailsSnippet
import kraken.event.EventName

internal class ShoppingListAddHandler(
    private val krakenV3Tracker: TrackingRepository,
) : EventSubscriber<ShoppingListItemAddedFromOfferEvent>() {

    override val eventClass = ShoppingListItemAddedFromOfferEvent::class

    override suspend fun handleEvent(event: ShoppingListItemAddedFromOfferEvent) {
        val krakenEvent = krakenV3Tracker.buildEvent(EventName.ShoppingListItemAdd, event)

        with(krakenEvent.snippets) {
            // A blank brochure id skips content details entirely, even when an offer id is set.
            if (event.brochureId.stringId.isNotBlank()) {
                add(
                    ContentEngagementSnippet(
                        contentId = event.offerId?.stringId ?: event.brochureId.stringId,
                        contentType = if (event.offerId != null) {
                            OfferType.Offer.krakenString()
                        } else {
                            OfferType.Brochure.krakenString()
                        },
                        advertiserId = event.publisherId?.stringId,
                        pageNumber = event.pageNumber,
                        parentContentId = if (event.offerId != null) event.brochureId.stringId else null,
                        parentContentType = if (event.offerId != null) {
                            OfferType.Brochure.krakenString()
                        } else {
                            null
                        },
                    ),
                )
            }
            add(
                ShoppingListEngagementDetailsSnippet(
                    itemName = event.name,
                    uuid = event.uuid,
                    itemSource = event.source.value,
                ),
            )
            event.regularPrice?.let {
                krakenEvent.addCustomAttribute(
                    name = "original_price",
                    value = it.toDouble().toString(),
                )
            }
            event.reducedPrice?.let {
                krakenEvent.addCustomAttribute(
                    name = "sales_price",
                    value = it.toDouble().toString(),
                )
            }
        }
        krakenV3Tracker.trackEvent(krakenEvent)
    }
}
