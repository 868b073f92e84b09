package app.tracking.subscription

import app.brochure5.QuameBexExit
import com.taltatia.common.event.TrackingEvent
import marketing.AnalyticsEvent
import marketing.MarketingTracker

class QuameBexExitTracker(marketingTracker: MarketingTracker) :
    MarketingEventTracker(marketingTracker) {
    override fun matches(trackingEvent: TrackingEvent) = trackingEvent is QuameBexExit

    /**
     * Each QuameBexExit sends one event with no properties; nothing from the tracking event
     * is used.
     */
    override fun createEvent(trackingEvent: TrackingEvent) = AnalyticsEvent(
        name = "QuameBexExit",
        properties = emptyMap()
    )
}
