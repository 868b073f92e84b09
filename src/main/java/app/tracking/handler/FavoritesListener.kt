/*
 * Passes each FavoriteAdded event on to the tracker's trackEvent, one call per event.
 */
package app.tracking.handler

import app.adjust.AdjustEventHandler
import app.favorites.tracking.FavoriteAdded
import com.taltatia.common.event.TrackingEvent

/**
 * Adjust tracker event handler for added favorites ([FavoriteAdded]).
 */
class FavoritesListener(tracker: AdjustEventHandler) : TrackingEventHandler(tracker) {
    /**
     * The cast is unchecked: any other event type throws ClassCastException here, and accepts is
     * the matching check.
     */
    override fun handle(trackingEvent: TrackingEvent) {
        tracker.trackEvent(trackingEvent as FavoriteAdded)
    }

    override fun accepts(trackingEvent: TrackingEvent): Boolean =
        trackingEvent is FavoriteAdded
}
