/*
 * Passes the data URI of a deeplink's opening intent to the Adjust tracker.
 */
package com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.events.DeeplinkReceived
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker

/**
 * Hands the opened deeplink to Adjust for its attribution.
 */
class AdjustDeeplinkEventHandler(tracker: AdjustTracker) :
    AdjustEventHandler(tracker, TrackingEventType.DEEPLINK_RECEIVED) {

    /**
     * Nothing is sent when the event is not a DeeplinkReceived, or when its intent or URI is null.
     */
    override fun handleAdjustEvent(event: TrackingEvent) {
        (event as? DeeplinkReceived)?.openingIntent?.data?.let { tracker.appWillOpenUrl(it) }
    }
}
