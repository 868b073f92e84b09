/*
 * Routes tracking events to the tracker's event-group call: accepts() picks FavoriteRemoved by
 * type and handle() forwards it.
 */
package app.tracking.handler

import app.adjust.AdjustEventHandler
import app.favorites.tracking.FavoriteRemoved
import com.taltatia.common.event.TrackingEvent

/**
 * Adjust tracker event handler for removed favorites ([FavoriteRemoved]).
 */
class RetailerListener(tracker: AdjustEventHandler) : TrackingEventHandler(tracker) {
    override fun handle(trackingEvent: TrackingEvent) {
        // The unchecked cast throws ClassCastException for any event that accepts() would reject.
        tracker.trackEventGroup(trackingEvent as FavoriteRemoved)
    }

    override fun accepts(trackingEvent: TrackingEvent): Boolean =
        trackingEvent is FavoriteRemoved
}
