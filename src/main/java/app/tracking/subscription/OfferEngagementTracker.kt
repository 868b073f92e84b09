/*
 * Sends one OfferEngagement marketing event, with no properties, for every BrochureOfferClick
 * tracking event. The contents of the tracking event are not read.
 */
package app.tracking.subscription

import app.brochure5.BrochureOfferClick
import com.taltatia.common.event.TrackingEvent
import marketing.AnalyticsEvent
import marketing.MarketingTracker

class OfferEngagementTracker(marketingTracker: MarketingTracker) :
    MarketingEventTracker(marketingTracker) {
    override fun matches(trackingEvent: TrackingEvent) = trackingEvent is BrochureOfferClick

    override fun createEvent(trackingEvent: TrackingEvent): AnalyticsEvent {
        val properties = emptyMap<String, String>()

        return AnalyticsEvent("OfferEngagement", properties)
    }
}
