/*
 * Sends a Search marketing event for each SearchEvent, with the event's query in the SearchInput
 * property.
 */
package app.tracking.subscription

import app.search.SearchEvent
import com.taltatia.common.event.TrackingEvent
import marketing.AnalyticsEvent
import marketing.MarketingTracker

class SearchTracker(marketingTracker: MarketingTracker) :
    MarketingEventTracker(marketingTracker) {
    override fun matches(trackingEvent: TrackingEvent) = trackingEvent is SearchEvent

    override fun createEvent(trackingEvent: TrackingEvent): AnalyticsEvent {
        // The cast holds because handle calls createEvent only after matches has confirmed a
        // SearchEvent.
        val searchInput = (trackingEvent as SearchEvent).query
        val properties = mapOf("SearchInput" to searchInput)

        return AnalyticsEvent("Search", properties)
    }
}
