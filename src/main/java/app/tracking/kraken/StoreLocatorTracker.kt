/*
 * Sends a UI interaction event for the shopping planner store locator when a publisher is
 * selected. It adds a content engagement snippet that names only that publisher.
 */
package app.tracking.kraken

import analytics.snippets.InteractionDetailsSnippet
import app.tracking.EventSubscriber
import app.tracking.events4.PublisherSelectedEvent
import app.tracking7.TrackingRepository
import com.taltatia.tracking.kraken.snippets.ContentEngagementSnippet
import kotlin.reflect.KClass
import kraken.event.EventName

/**
 * Tracks selection of a retailer to open store locator in ShoppingList
 */
class StoreLocatorTracker(
    private val krakenV3Tracker: TrackingRepository,
) : EventSubscriber<PublisherSelectedEvent>() {

    override val eventClass: KClass<PublisherSelectedEvent> = PublisherSelectedEvent::class

    override suspend fun handleEvent(event: PublisherSelectedEvent) {
        val krakenEvent = krakenV3Tracker.buildEvent(EventName.UiInteraction, event)
        krakenEvent.snippets.add(
            InteractionDetailsSnippet(
                feature = "shopping_planner",
                element = "store_locator"
            )
        )
        // The arguments are positional. Only the third is set, to the publisher id, and the other
        // six are null, so a change in the constructor's parameter order would move the id to
        // another field.
        krakenEvent.snippets.add(
            ContentEngagementSnippet(null, null, event.publisherId.stringId, null, null, null, null)
        )
        krakenV3Tracker.trackEvent(krakenEvent)
    }
}
