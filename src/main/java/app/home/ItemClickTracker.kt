/*
 * Reports a click on a full-cover brochure item of a topic shelf as a single content-element
 * action event through the injected processor.
 */
package app.home

import analytics.ScreenName
import analytics.krakenString
import app.tracking.event.ContentElementActionEvent
import app.shelf.item.TopicShelfFullCoverBrochure as FullCoverBrochureItem
import app.tracking2.TrackingEventProcessor

class ItemClickTracker(
    private val trackingEventNotifier: TrackingEventProcessor
) {
    fun trackItemClick(item: FullCoverBrochureItem, featureName: ScreenName, index: Int) {

        // This event names no parent content: parentContentType is null, no parentContentId is
        // passed and pageNumber is fixed at 0. The item's own type supplies both the element
        // string and the content type.
        trackingEventNotifier.track(
            ContentElementActionEvent(
                feature = featureName,
                element = item.type.krakenString(),
                index = index,
                contentId = item.id,
                contentType = item.type,
                advertiserId = item.getTrackingId(),
                parentContentType = null,
                pageNumber = 0,
                placement = item.trackingInfo,
                format = item.getEvent(),
            )
        )
    }
}
