/*
 * Reports successful user logins to the Adjust tracker; failed attempts are not tracked.
 */
package com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.events.UserLogin
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker

class AdjustUserLoginEventHandler(tracker: AdjustTracker) :
    AdjustEventHandler(tracker, TrackingEventType.USER_LOGIN) {

    /**
     * takeIf yields null for a failed login, which ends the chain before the tracker call.
     */
    override fun handleAdjustEvent(event: TrackingEvent) {
        (event as? UserLogin)?.takeIf { it.success }?.let { tracker.trackUserLoginView(it) }
    }
}
