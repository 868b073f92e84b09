/*
 * Turns the generic event stream into a single AGOF page hit, "BrView". It fires only for
 * screen-enter events whose current screen is named "brochure_viewer"; every other event gets only
 * the base class handling.
 */
package com.taltatia.zenrorix.tracking.platforms.agof.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.ScreenEnterEvent
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager

/**
 * Handles brochure view screen enter events.
 */
class BrochureStartEventHandler(private val agofManager: AgofManager) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        // The base handling runs for every event, before and whatever the filtering below decides.
        super.handleEvent(event)

        if (event.type == TrackingEventType.SCREEN_ENTER) {
            // If the type is SCREEN_ENTER but the object is not a ScreenEnterEvent, the safe cast
            // gives null, the comparison is false and nothing is tracked.
            val screenEnter = event as? ScreenEnterEvent
            if (screenEnter?.currentScreen?.screenName == "brochure_viewer") {
                agofManager.trackPage("BrView")
            }
        }
    }
}
