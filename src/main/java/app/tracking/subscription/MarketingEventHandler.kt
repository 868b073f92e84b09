/*
 * Base class for handlers that keep state across tracking events and send a marketing event once
 * that state is complete. handle passes every event to handleEvent first, then checks shouldTrack,
 * then builds and sends the event, and finally calls onEventHandled.
 */
package app.tracking.subscription

import app.tracking4.TrackingEventHandler
import com.taltatia.common.event.TrackingEvent
import marketing.AnalyticsEvent
import marketing.MarketingTracker

abstract class MarketingEventHandler(private val marketingTracker: MarketingTracker) :
    TrackingEventHandler() {

    protected abstract fun shouldTrack(trackingEvent: TrackingEvent): Boolean

    protected abstract fun buildMarketingEvent(): AnalyticsEvent

    override suspend fun handle(event: TrackingEvent) {
        handleEvent(event)
        if (shouldTrack(event)) {
            val marketingEvent = buildMarketingEvent()
            sendMarketingEvent(marketingEvent)
            onEventHandled(event)
        }
    }

    /**
     * Optional hook, called only after a marketing event was sent.
     */
    protected open fun onEventHandled(trackingEvent: TrackingEvent) {}

    protected abstract fun handleEvent(trackingEvent: TrackingEvent)

    private fun sendMarketingEvent(marketingEvent: AnalyticsEvent) {
        marketingTracker.track(marketingEvent.name, marketingEvent.properties)
    }
}
