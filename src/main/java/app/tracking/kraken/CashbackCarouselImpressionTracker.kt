/*
 * Turns each ContentPositionEvent into a UiImpression event for the cashback offer carousel and
 * sends it through the TrackingRepository. handleEvent builds the base event from the incoming
 * event, then adds an impression-details snippet and a content-engagement snippet, and only after
 * that passes the finished event to trackEvent.
 */
package app.tracking.kraken

import analytics.OfferType
import analytics.ScreenName
import analytics.snippets.UiImpressionDetailsSnippet
import analytics.krakenString
import app.tracking.EventSubscriber
import app.tracking.events2.ContentPositionEvent
import app.tracking7.TrackingRepository
import com.taltatia.tracking.kraken.snippets.ContentEngagementSnippet
import kraken.event.EventName

class CashbackCarouselImpressionTracker(
    private val krakenV3Tracker: TrackingRepository
) : EventSubscriber<ContentPositionEvent>() {

    override val eventClass = ContentPositionEvent::class

    override suspend fun handleEvent(event: ContentPositionEvent) {
        krakenV3Tracker.buildEvent(EventName.UiImpression, event).also {
            // The list position is passed through as is, with no offset, unlike the stories
            // carousel trackers.
            it.snippets += UiImpressionDetailsSnippet(
                featureName = ScreenName.CashbackOfferCarousel.krakenString(),
                position = event.listPosition
            )
            it.snippets += ContentEngagementSnippet(
                contentId = event.contentId,
                contentType = OfferType.CashbackOffer.krakenString()
            )
        }.also { krakenV3Tracker.trackEvent(it) }
    }

}
