package com.taltatia.zenrorix.tracking

import com.taltatia.common.tracking.events.TrackingEvent

import io.reactivex.functions.Consumer

/**
 * Base tracking event handler.
 * Non-null events are passed to [handleEvent], which ignores them by default.
 */
abstract class TrackingEventHandler : Consumer<TrackingEvent> {
    open fun handleEvent(event: TrackingEvent) = Unit

    /**
     * A null event from the Java Consumer interface is dropped before it reaches handleEvent.
     */
    override fun accept(t: TrackingEvent?) {
        t?.let {
            handleEvent(it)
        }
    }
}
