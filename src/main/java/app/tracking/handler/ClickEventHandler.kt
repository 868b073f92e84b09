package app.tracking.handler

import app.adjust.AdjustEventHandler
import app.tracking.events.ActionTrackingEvent
import com.taltatia.common.event.TrackingEvent

class ClickEventHandler(tracker: AdjustEventHandler) : TrackingEventHandler(tracker) {
    /**
     * Calls onAppStart once per accepted ActionTrackingEvent, with no state between events.
     */
    override fun handle(trackingEvent: TrackingEvent) {
        tracker.onAppStart()
    }

    override fun accepts(trackingEvent: TrackingEvent): Boolean =
        trackingEvent is ActionTrackingEvent
}
