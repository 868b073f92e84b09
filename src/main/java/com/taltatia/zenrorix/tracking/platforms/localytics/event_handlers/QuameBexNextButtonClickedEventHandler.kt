/*
 * Maps a click on the brochure viewer's next button to a Localytics NextBrochureButtonClick event
 * with no dimensions.
 */
package com.taltatia.zenrorix.tracking.platforms.localytics.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.platforms.localytics.LocalyticsEvent
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper
import com.taltatia.common.tracking.platforms.localytics.event_handlers.LocalyticsEventHandler

class QuameBexNextButtonClickedEventHandler(localytics: LocalyticsWrapper) : LocalyticsEventHandler(
    localytics
) {

    override fun shouldHandle(trackingEvent: TrackingEvent) =
        trackingEvent.type == TrackingEventType.BROCHURE_VIEWER_NEXT_BUTTON_CLICKED

    /**
     * The event carries no data, so map builds the same empty-dimension event for every click
     * without casting.
     */
    override fun map(trackingEvent: TrackingEvent): LocalyticsEvent =
        LocalyticsEvent(LOCALYTICS_EVENT_NAME, emptyMap())

    companion object {
        private const val LOCALYTICS_EVENT_NAME = "NextBrochureButtonClick"
    }
}
