package app.tracking.handler

import app.adjust.AdjustEventHandler
import app.tracking4.EventHandler
import com.taltatia.common.event.TrackingEvent

/**
 * Base tracking event handler that passes every accepted [TrackingEvent] on to [handle].
 */
abstract class TrackingEventHandler(
    protected val tracker: AdjustEventHandler,
) : EventHandler() {

    /**
     * Rejected events are dropped silently, so handle implementations may cast to the type that
     * accepts checks.
     */
    override suspend fun process(event: TrackingEvent) {
        if (accepts(event)) {
            handle(event)
        }
    }

    /**
     * Checks if the given [trackingEvent] is accepted.
     *
     * @param [trackingEvent] The [TrackingEvent] to check.
     * @return `true` if the [trackingEvent] is accepted, `false` otherwise.
     */
    abstract fun accepts(trackingEvent: TrackingEvent): Boolean

    /**
     * Handles the given [trackingEvent].
     *
     * @param [trackingEvent] The [TrackingEvent] to handle.
     */
    abstract fun handle(trackingEvent: TrackingEvent)
}
