/*
 * Forwards a deeplink-triggered tracking event to Localytics under an event name that the event
 * itself carries, and attaches the deeplink as its only dimension.
 */
package com.taltatia.zenrorix.tracking.platforms.localytics.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.platforms.localytics.LocalyticsEvent
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper
import com.taltatia.common.tracking.platforms.localytics.event_handlers.LocalyticsEventHandler
import com.taltatia.zenrorix.tracking.events.deeplink.LocalyticsEventFromDeeplink

class CustomLocalyticsEventFromDeeplinkEventHandler(localytics: LocalyticsWrapper) : LocalyticsEventHandler(localytics) {

    public override fun shouldHandle(trackingEvent: TrackingEvent) =
        trackingEvent.type == TrackingEventType.LOCALYTICS_EVENT_FROM_DEEPLINK

    public override fun map(trackingEvent: TrackingEvent): LocalyticsEvent {
        // This is a hard cast, so an event of type LOCALYTICS_EVENT_FROM_DEEPLINK that is not a
        // LocalyticsEventFromDeeplink throws ClassCastException.
        val customDimensions = (trackingEvent as LocalyticsEventFromDeeplink).let {
            mapOf(ATTRIBUTE_DEEPLINK to it.deeplink)
        }
        // The cast above smart-casts trackingEvent, which is why localyticsEventName can be read
        // here without a second cast.
        return LocalyticsEvent(trackingEvent.localyticsEventName, customDimensions)
    }

    companion object {
        private const val ATTRIBUTE_DEEPLINK = "Deeplink"
    }
}
