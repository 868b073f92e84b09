/*
 * Base class for stateless trackers that turn one tracking event into one marketing event. handle
 * sends an event through the marketing tracker only when matches returns true, so createEvent can
 * rely on that check when it casts the event.
 */
package app.tracking.subscription

import app.tracking4.TrackingEventHandler
import com.taltatia.common.event.TrackingEvent
import marketing.AnalyticsEvent
import marketing.MarketingTracker

abstract class MarketingEventTracker(private val marketingTracker: MarketingTracker) :
    TrackingEventHandler() {

    protected abstract fun matches(trackingEvent: TrackingEvent): Boolean

    protected abstract fun createEvent(trackingEvent: TrackingEvent): AnalyticsEvent

    override suspend fun handle(event: TrackingEvent) {
        if (matches(event)) {
            val marketingEvent = createEvent(event)
            sendMarketingEvent(marketingEvent)
        }
    }

    private fun sendMarketingEvent(marketingEvent: AnalyticsEvent) {
        marketingTracker.track(marketingEvent.name, marketingEvent.properties)
    }
}
