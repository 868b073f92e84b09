package app.tracking.subscription

import app.tracking.events4.ShoppingListItemAddedFromOfferEvent
import com.taltatia.common.event.TrackingEvent
import marketing.AnalyticsEvent
import marketing.MarketingTracker

/**
 * Sends the `ShoppinglistItemAdd` marketing event when a [ShoppingListItemAddedFromOfferEvent] arrives.
 */
class ShoppingListTracker(marketingTracker: MarketingTracker) :
    MarketingEventTracker(marketingTracker) {
    override fun matches(trackingEvent: TrackingEvent) = trackingEvent is ShoppingListItemAddedFromOfferEvent

    override fun createEvent(trackingEvent: TrackingEvent): AnalyticsEvent {
        // Smart-casts the event for the rest of the method; matches guarantees the type.
        trackingEvent as ShoppingListItemAddedFromOfferEvent

        val properties = mutableMapOf(
            "ItemName" to trackingEvent.name
        )

        // Falls back to the brochure id when there is no offer id; a blank brochure id is left out.
        (trackingEvent.offerId?.stringId ?: trackingEvent.brochureId.stringId.takeIf { it.isNotBlank() })?.run {
            properties["ContentID"] = this
        }

        // Added only when present. Example: offer id null, brochure id "42", no publisher gives
        // ItemName and ContentID "42".
        trackingEvent.publisherId?.run {
            properties["PublisherID"] = this.stringId
        }
        return AnalyticsEvent("ShoppinglistItemAdd", properties)
    }
}
