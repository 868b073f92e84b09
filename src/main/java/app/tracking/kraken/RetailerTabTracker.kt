/*
 * Sends a UI interaction event when a retailer tab is selected in the shopping list. The tab is
 * named by its publisher id, or as the all retailer tab when there is no publisher.
 */
package app.tracking.kraken

import analytics.snippets.InteractionDetailsSnippet
import app.brochure9.PublisherId
import app.tracking.EventSubscriber
import app.tracking.events4.TabSelectedEvent
import app.tracking7.TrackingRepository
import kotlin.reflect.KClass
import kraken.event.EventName

/**
 * Tracks selection of a retailer tab in ShoppingList
 */
class RetailerTabTracker(
    private val krakenV3Tracker: TrackingRepository,
) : EventSubscriber<TabSelectedEvent>() {

    override val eventClass: KClass<TabSelectedEvent> = TabSelectedEvent::class

    override suspend fun handleEvent(event: TabSelectedEvent) {
        val krakenEvent = krakenV3Tracker.buildEvent(EventName.UiInteraction, event)
        krakenEvent.snippets.add(
            InteractionDetailsSnippet(
                feature = "sl_retailer_tab",
                element = event.publisherId?.stringId ?: "all_retailer"
            )
        )
        // The value is copied to a local so the null check smart-casts it. The publisher_id and
        // index attributes are added only for a specific retailer, so the all retailer tab sends
        // neither.
        val publisherId = event.publisherId
        if (publisherId != null) {
            krakenEvent.addCustomAttribute("publisher_id", publisherId.stringId)
            krakenEvent.addCustomInt("index", event.tabIndex)
        }
        krakenV3Tracker.trackEvent(krakenEvent)
    }
}
