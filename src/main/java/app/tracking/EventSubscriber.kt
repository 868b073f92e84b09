/*
 * Base for a typed handler: subscribe registers handleEvent for eventClass, so it gets events of
 * that class and its subclasses.
 */
package app.tracking

import com.taltatia.common.event.TrackingEvent
import kotlin.reflect.KClass

abstract class EventSubscriber<T : TrackingEvent> {
    abstract val eventClass: KClass<T>

    abstract suspend fun handleEvent(event: T)

    open fun subscribe(trackingEventBus: EventBus) {
        trackingEventBus.subscribe(eventClass, ::handleEvent)
    }
}
