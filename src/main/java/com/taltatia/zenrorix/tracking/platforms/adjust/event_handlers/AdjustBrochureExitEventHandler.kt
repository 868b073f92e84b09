/*
 * Keeps one counter across events. It is zeroed when a brochure view starts, bumped for each
 * clipped offer, and sent as ShoppingListAdded with the ids of the exit event.
 */
package com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.events.BrochureExit
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker
import com.taltatia.zenrorix.tracking.platforms.adjust.AggregatedAdjustEvent

/**
 * Counts the offers put on the shopping list while a brochure is open and reports them with the
 * brochure view when the brochure is left.
 */
class AdjustBrochureExitEventHandler(tracker: AdjustTracker) :
    AdjustEventHandler(tracker, TrackingEventType.BROCHURE_VIEW_START, TrackingEventType.BROCHURE_OFFER_CLIPPED, TrackingEventType.BROCHURE_EXIT) {

    /**
     * The count is not tied to a brochure id, so clips are counted for whichever view is open;
     * three clips and then an exit report "3".
     */
    private var shoppingListAdded = 0

    override fun handleAdjustEvent(event: TrackingEvent) {
        when (event.type) {
            TrackingEventType.BROCHURE_VIEW_START -> shoppingListAdded = 0
            TrackingEventType.BROCHURE_OFFER_CLIPPED -> shoppingListAdded++
            else -> (event as? BrochureExit)?.let { exit ->
                tracker.tagEvent(
                    AggregatedAdjustEvent(
                        AggregatedAdjustEvent.BROCHURE_VIEW,
                        mapOf(
                            "PublisherID" to exit.publisherId.toString(),
                            "BrochureID" to exit.brochureId.toString(),
                            "ShoppingListAdded" to shoppingListAdded.toString()
                        )
                    )
                )
                shoppingListAdded = 0
            }
        }
    }
}
