package app.home

import analytics.OfferType
import analytics.ScreenName
import analytics.toKrakenString
import app.tracking.event.ContentElementActionEvent
import app.shelf3.ShelfItemBase
import app.tracking2.TrackingEventProcessor

class StoryTracker(
    private val trackingEventNotifier: TrackingEventProcessor
) {

    /**
     * The trackingId carries the publisher id, not a story id. OfferType.Story is sent both as the
     * type and, converted, as the featureType.
     */
    fun trackStoryView(model: ShelfItemBase.StoryItemModel, storyPosition: Int, isSeen: Boolean) {
        val featureType = OfferType.Story
        trackingEventNotifier.track(
            ContentElementActionEvent(
                featureName = ScreenName.StoriesCarousel,
                featureType = featureType.toKrakenString(),
                index = storyPosition,
                type = featureType,
                trackingId = model.publisher.id,
                isViewed = isSeen
            )
        )
    }
}
