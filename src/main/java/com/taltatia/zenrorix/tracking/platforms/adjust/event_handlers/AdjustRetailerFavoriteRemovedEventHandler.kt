/*
 * Forwards retailer favorite-removed events to the Adjust tracker.
 */
package com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.events.FavoriteRemoved
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker

class AdjustRetailerFavoriteRemovedEventHandler(tracker: AdjustTracker) :
    AdjustEventHandler(tracker, TrackingEventType.FAVORITE_REMOVED) {

    /**
     * An event whose type matched but which is not a FavoriteRemoved is skipped without error.
     */
    override fun handleAdjustEvent(event: TrackingEvent) {
        (event as? FavoriteRemoved)?.let { tracker.trackRetailerFavoriteRemoved(it) }
    }
}
