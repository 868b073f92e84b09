package app.tracking.handler

import app.adjust.AdjustEventHandler
import app.adjust.AggregatedAdjustEvent
import com.taltatia.common.event.TrackingEvent

/**
 * Adjust handler that gathers state from every event in [handle] and, once [accepts] passes,
 * sends the state as one [AggregatedAdjustEvent] and [reset]s it.
 */
abstract class BaseEventHandler(tracker: AdjustEventHandler) : TrackingEventHandler(tracker) {

    abstract fun toAggregatedEvent(): AggregatedAdjustEvent

    open fun reset(trackingEvent: TrackingEvent) {}

    override suspend fun process(event: TrackingEvent) {
        handle(event)
        if (accepts(event)) {
            tracker.trackAggregatedEvent(toAggregatedEvent())
            reset(event)
        }
    }
}
