package app.home

import analytics.OfferType
import analytics.ScreenName
import analytics.krakenString
import app.tracking.event.ContentElementActionEvent
import app.shelf3.ShelfItemBase
import app.tracking2.TrackingEventProcessor

class StoryTracker(
    private val trackingEventNotifier: TrackingEventProcessor
) {

    /**
     * The content id carries the publisher id, not a story id. OfferType.Story is sent both as the
     * content type and, converted, as the element.
     */
    fun trackStoryView(model: ShelfItemBase.StoryItemModel, storyPosition: Int, isSeen: Boolean) {
        val featureType = OfferType.Story
        trackingEventNotifier.track(
            ContentElementActionEvent(
                feature = ScreenName.StoriesCarousel,
                element = featureType.krakenString(),
                index = storyPosition,
                contentType = featureType,
                contentId = model.publisher.id.stringId,
                isSeen = isSeen
            )
        )
    }
}
