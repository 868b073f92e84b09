package app.tracking.handler

import app.adjust.AdjustEventHandler
import app.tracking.events.ViewTrackingEvent
import com.taltatia.common.event.TrackingEvent

/**
 * Adjust tracker event handler for events of the type [ViewTrackingEvent].
 */
class ClippingEventHandler(tracker: AdjustEventHandler) : TrackingEventHandler(tracker) {
    /**
     * Calls onAppStop for every accepted ViewTrackingEvent. No state is kept, so repeats call it
     * again.
     */
    override fun handle(trackingEvent: TrackingEvent) {
        tracker.onAppStop()
    }

    override fun accepts(trackingEvent: TrackingEvent): Boolean =
        trackingEvent is ViewTrackingEvent
}
