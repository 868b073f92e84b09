/*
 * Forwards user logout events to the Adjust tracker.
 */
package com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.events.UserLogout
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker

class AdjustUserLogoutEventHandler(tracker: AdjustTracker) :
    AdjustEventHandler(tracker, TrackingEventType.USER_LOGOUT) {

    /**
     * An event whose type matched but which is not a UserLogout is skipped without error.
     */
    override fun handleAdjustEvent(event: TrackingEvent) {
        (event as? UserLogout)?.let { tracker.trackUserLogout(it) }
    }
}
