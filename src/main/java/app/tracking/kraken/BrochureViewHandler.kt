/*
 * Reports a shopping list addition made from a brochure as a brochure view update. The
 * repository's base event gets device info, two custom attributes and a brochure engagement
 * snippet, and is then sent.
 */
package app.tracking.kraken

import app.brochure9.BrochureId
import app.tracking.events4.ShoppingListItemAdded
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.BrochureEngagementDetailsSnippet
import kraken.event.EventName

internal class BrochureViewHandler(
    private val krakenV3Tracker: TrackingRepository,
) : TrackingEventHandler() {

    override suspend fun handle(event: TrackingEvent) {
        // Any other event type is ignored without building or tracking anything.
        if (event !is ShoppingListItemAdded) return

        val krakenEvent = krakenV3Tracker.buildEvent(EventName.BrochureViewUpdate, event)

        with(krakenEvent.snippets) {
            add(krakenV3Tracker.fetchDeviceInfo())
            krakenEvent.addCustomAttribute("offer_name", event.itemTitle)
            krakenEvent.addCustomAttribute("brochure_viewer_type", "non_sio")
            // The page number is shifted by one, so a clipping on page 0 reports page 1 and a
            // missing page also reports 1. A missing brochure id is sent as the literal text null.
            add(
                BrochureEngagementDetailsSnippet(
                    engagementId = event.brochureEngagementId,
                    interactionType = "shopping_list_add",
                    pageNum = intArrayOf((event.clippingPageNumber ?: 0) + 1),
                    brochureId = event.clippingBrochureId?.let { it.stringId } ?: "null",
                    brochureType = "regular",
                    viewMode = event.viewMode,
                ),
            )
        }
        krakenV3Tracker.trackEvent(krakenEvent)
    }
}
