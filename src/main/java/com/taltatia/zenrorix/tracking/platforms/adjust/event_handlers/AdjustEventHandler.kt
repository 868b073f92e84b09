/*
 * Base for the Adjust handlers: handleEvent filters each tracking event by its type and passes
 * only the matching ones to a subclass, which then calls the shared tracker.
 */
package com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker

/**
 * Passes the events of [handledTypes] to [handleAdjustEvent]; every other event is ignored.
 */
abstract class AdjustEventHandler(
    protected val tracker: AdjustTracker,
    private vararg val handledTypes: TrackingEventType
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        // An empty handledTypes matches nothing, so a handler built without types ignores every
        // event.
        if (event.type in handledTypes) {
            handleAdjustEvent(event)
        }
    }

    protected abstract fun handleAdjustEvent(event: TrackingEvent)
}
