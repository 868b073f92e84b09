/*
 * Turns a brochure-view-start tracking event into a Localytics BrochureOpened event that carries
 * the brochure and publisher ids as string dimensions. shouldHandle selects the event by its type,
 * and map then reads it as a BrochureViewStart.
 */
package com.taltatia.zenrorix.tracking.platforms.localytics.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.platforms.localytics.LocalyticsEvent
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper
import com.taltatia.common.tracking.platforms.localytics.event_handlers.LocalyticsEventHandler
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewStart

class BrochureOpenedEventHandler(localytics: LocalyticsWrapper) : LocalyticsEventHandler(localytics) {

    override fun shouldHandle(trackingEvent: TrackingEvent) =
        trackingEvent.type == TrackingEventType.BROCHURE_VIEW_START

    override fun map(trackingEvent: TrackingEvent): LocalyticsEvent {
        // This is a hard cast, so map assumes the event already passed shouldHandle; a
        // BROCHURE_VIEW_START event of any other class throws ClassCastException here.
        val customDimensions = (trackingEvent as BrochureViewStart).let {
            mapOf(
                BROCHURE_ID to it.brochureId.toString(),
                PUBLISHER_NAME to it.publisherId.toString()
            )
        }
        return LocalyticsEvent(LOCALYTICS_EVENT_NAME, customDimensions)
    }

    companion object {
        /**
         * This is the event name sent to Localytics, and the constants below are the attribute
         * keys it receives.
         */
        private const val LOCALYTICS_EVENT_NAME = "BrochureOpened"
        private const val BROCHURE_ID = "brochure_id"
        private const val PUBLISHER_NAME = "publisher_id"
    }
}
