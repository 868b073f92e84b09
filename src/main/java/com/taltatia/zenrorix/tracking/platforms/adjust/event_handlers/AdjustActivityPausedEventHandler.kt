/*
 * Listens for ACTIVITY_PAUSED and turns a handled event into the tracker's pause call; only the
 * event's type matters, and its data is never read.
 */
package com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker

class AdjustActivityPausedEventHandler(tracker: AdjustTracker) :
    AdjustEventHandler(tracker, TrackingEventType.ACTIVITY_PAUSED) {

    override fun handleAdjustEvent(event: TrackingEvent) = tracker.handleOnPause()
}
