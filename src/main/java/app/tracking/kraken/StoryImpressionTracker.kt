/*
 * Records each StoryImpression as a UiImpression event for the stories carousel and adds three
 * snippets in turn. The first holds impression details with the position. The second holds content
 * engagement with the story offer type and the publisher's stringId as advertiserId. The third is
 * a content element that marks whether the story was seen.
 */
package app.tracking.kraken

import analytics.OfferType
import analytics.ScreenName
import analytics.snippets.ContentElementSnippet
import analytics.snippets.UiImpressionDetailsSnippet
import analytics.krakenString
import app.story.tracking2.StoryImpression
import app.tracking.EventSubscriber
import app.tracking7.TrackingRepository
import com.taltatia.tracking.kraken.snippets.ContentEngagementSnippet
import kraken.event.EventName

class StoryImpressionTracker(
    private val krakenV3Tracker: TrackingRepository
) : EventSubscriber<StoryImpression>() {

    override val eventClass = StoryImpression::class

    override suspend fun handleEvent(event: StoryImpression) {
        krakenV3Tracker.buildEvent(EventName.UiImpression, event).apply {
            // Counting is one-based as in StoriesCarouselImpressionTracker, so position 2 is
            // reported as 3.
            snippets += UiImpressionDetailsSnippet(
                featureName = ScreenName.StoriesCarousel.krakenString(),
                position = event.position + 1
            )
            snippets += ContentEngagementSnippet(
                contentType = OfferType.Story.krakenString(),
                advertiserId = event.publisherId.stringId
            )
            snippets += ContentElementSnippet(if (event.isSeen) "seen" else "unseen")
        }.also { krakenV3Tracker.trackEvent(it) }
    }

}
