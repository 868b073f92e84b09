package app.tracking4

import com.taltatia.common.event.TrackingEvent

/**
 * A bus allows one handler per concrete class; thrown exceptions are logged and skipped.
 */
abstract class TrackingEventHandler {
    abstract suspend fun handle(event: TrackingEvent)
}
