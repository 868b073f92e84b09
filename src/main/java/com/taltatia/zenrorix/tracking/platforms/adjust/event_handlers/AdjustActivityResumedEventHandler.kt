/*
 * Listens for ACTIVITY_RESUMED and turns a handled event into the tracker's resume call; only the
 * event's type matters, and its data is never read.
 */
package com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker

class AdjustActivityResumedEventHandler(tracker: AdjustTracker) :
    AdjustEventHandler(tracker, TrackingEventType.ACTIVITY_RESUMED) {

    override fun handleAdjustEvent(event: TrackingEvent) = tracker.handleOnResume()
}
