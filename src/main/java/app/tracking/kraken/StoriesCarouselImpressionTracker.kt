/*
 * Records each StoryTrackingData as a UiImpression event for the stories carousel. It adds one
 * UiImpressionDetailsSnippet and then hands the event to trackEvent.
 */
package app.tracking.kraken

import analytics.ScreenName
import analytics.snippets.UiImpressionDetailsSnippet
import analytics.krakenString
import app.story.tracking2.StoryTrackingData
import app.tracking.EventSubscriber
import app.tracking7.TrackingRepository
import kraken.event.EventName

class StoriesCarouselImpressionTracker(
    private val krakenV3Tracker: TrackingRepository
) : EventSubscriber<StoryTrackingData>() {

    override val eventClass = StoryTrackingData::class

    override suspend fun handleEvent(event: StoryTrackingData) {
        krakenV3Tracker.buildEvent(EventName.UiImpression, event).apply {
            // The position is listPosition plus one, so a story at listPosition 0 is reported as
            // position 1.
            snippets += UiImpressionDetailsSnippet(
                featureName = ScreenName.StoriesCarousel.krakenString(),
                position = event.listPosition + 1
            )
        }.also { krakenV3Tracker.trackEvent(it) }
    }

}
