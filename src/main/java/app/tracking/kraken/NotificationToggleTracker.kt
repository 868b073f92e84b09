/*
 * Turns each ShoppingListNotificationChanged event into a UI interaction event with two snippets.
 * The first is the interaction, whose element says whether notifications were enabled or disabled.
 * The second is the content engaged with: the offer is reported as the content and its brochure as
 * the parent content.
 */
package app.tracking.kraken

import analytics.OfferType
import analytics.snippets.InteractionDetailsSnippet
import analytics.krakenString
import app.tracking.EventSubscriber
import app.tracking.events4.ShoppingListNotificationChanged
import app.tracking7.TrackingRepository
import com.taltatia.tracking.kraken.snippets.ContentEngagementSnippet
import kotlin.reflect.KClass
import kraken.event.EventName

/**
 * Tracks enabling/disabling notifications on ShoppingList
 */
class NotificationToggleTracker(
    private val krakenV3Tracker: TrackingRepository,
) : EventSubscriber<ShoppingListNotificationChanged>() {

    override val eventClass: KClass<ShoppingListNotificationChanged> = ShoppingListNotificationChanged::class

    override suspend fun handleEvent(event: ShoppingListNotificationChanged) {
        val krakenEvent = krakenV3Tracker.buildEvent(EventName.UiInteraction, event)
        krakenEvent.snippets.add(
            InteractionDetailsSnippet(
                feature = "sl_notification",
                element = event.changeType.toElementName()
            )
        )
        // offerId may be null, so contentId can be null, while the publisher, brochure and
        // pageNumber are always filled. pageNumber is passed on as received, with no shift.
        krakenEvent.snippets.add(
            ContentEngagementSnippet(
                contentId = event.offerId?.stringId,
                contentType = OfferType.Offer.krakenString(),
                advertiserId = event.publisherId.stringId,
                parentContentId = event.brochureId.stringId,
                parentContentType = OfferType.Brochure.krakenString(),
                pageNumber = event.pageNumber
            )
        )
        krakenV3Tracker.trackEvent(krakenEvent)
    }
}
