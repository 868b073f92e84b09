/*
 * Forwards shelf banner clicks to the Adjust tracker.
 */
package com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.events.ShelfBannerClicked
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker

class AdjustShelfBannerClickedEventHandler(tracker: AdjustTracker) :
    AdjustEventHandler(tracker, TrackingEventType.SHELF_BANNER_CLICKED) {

    /**
     * An event whose type matched but which is not a ShelfBannerClicked is skipped without error.
     */
    override fun handleAdjustEvent(event: TrackingEvent) {
        (event as? ShelfBannerClicked)?.let { tracker.trackShelfBannerClicked(it) }
    }
}
