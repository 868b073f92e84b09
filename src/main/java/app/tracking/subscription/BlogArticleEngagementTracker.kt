/*
 * Sends one BlogArticleEngagement marketing event, with an empty property map, for every
 * BlogArticleEnter tracking event. Nothing from the tracking event is read, so all such events
 * produce the same marketing event.
 */
package app.tracking.subscription

import app.blog.tracking.BlogArticleEnter
import com.taltatia.common.event.TrackingEvent
import marketing.AnalyticsEvent
import marketing.MarketingTracker

class BlogArticleEngagementTracker(
    marketingTracker: MarketingTracker
) : MarketingEventTracker(marketingTracker) {

    override fun matches(trackingEvent: TrackingEvent) = trackingEvent is BlogArticleEnter

    override fun createEvent(trackingEvent: TrackingEvent): AnalyticsEvent {
        val properties = mapOf<String, String>()

        return AnalyticsEvent("BlogArticleEngagement", properties)
    }
}
