/*
 * Turns remarketing opt-in and opt-out events into one tracker call, whose flag is true for
 * opt-in.
 */
package com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker

class AdjustRemarketingChangedEventHandler(tracker: AdjustTracker) :
    AdjustEventHandler(tracker, TrackingEventType.REMARKETING_OPT_IN, TrackingEventType.REMARKETING_OPT_OUT) {

    /**
     * Only the two registered types reach this method, so any type other than opt-in means
     * opt-out.
     */
    override fun handleAdjustEvent(event: TrackingEvent) =
        tracker.trackRemarketingChange(event.type == TrackingEventType.REMARKETING_OPT_IN)
}
