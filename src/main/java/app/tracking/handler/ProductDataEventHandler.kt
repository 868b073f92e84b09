package app.tracking.handler

import app.adjust.AdjustEventHandler
import app.events.IntentOpenedEvent
import com.taltatia.common.event.TrackingEvent

/**
 * Adjust tracker event handler for events of the type [IntentOpenedEvent] whose intent carries data.
 */
class ProductDataEventHandler(tracker: AdjustEventHandler) : TrackingEventHandler(tracker) {
    override fun handle(trackingEvent: TrackingEvent) {
        // When called through process, accepts has already ensured the event type and non-null
        // data.
        tracker.trackDeeplink((trackingEvent as IntentOpenedEvent).openingIntent.data)
    }

    /**
     * Intents without data are skipped, so trackDeeplink never receives null via process.
     */
    override fun accepts(trackingEvent: TrackingEvent): Boolean =
        trackingEvent is IntentOpenedEvent && trackingEvent.openingIntent.data != null

}
