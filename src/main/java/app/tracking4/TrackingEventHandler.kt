/*
 * Routes process to an abstract handle method for concrete tracking handlers.
 */
package app.tracking4

import com.taltatia.common.event.TrackingEvent

abstract class TrackingEventHandler : EventHandler() {
    abstract suspend fun handle(event: TrackingEvent)

    override suspend fun process(event: TrackingEvent) = handle(event)
}
