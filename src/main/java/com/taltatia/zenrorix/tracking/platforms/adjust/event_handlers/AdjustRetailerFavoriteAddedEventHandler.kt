/*
 * Forwards retailer favorite-added events to the Adjust tracker.
 */
package com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.events.FavoriteAdded
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker

class AdjustRetailerFavoriteAddedEventHandler(tracker: AdjustTracker) :
    AdjustEventHandler(tracker, TrackingEventType.FAVORITE_ADDED) {

    /**
     * An event whose type matched but which is not a FavoriteAdded is skipped without error.
     */
    override fun handleAdjustEvent(event: TrackingEvent) {
        (event as? FavoriteAdded)?.let { tracker.trackRetailerFavoriteAdded(it) }
    }
}
