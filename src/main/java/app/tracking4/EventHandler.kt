package app.tracking4

import com.taltatia.common.event.TrackingEvent

/**
 * What a [TrackingEventBus] hands each tracking event to.
 */
abstract class EventHandler {
    abstract suspend fun process(event: TrackingEvent)
}
