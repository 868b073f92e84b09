package app.home

import analytics.ScreenName
import analytics.krakenString
import app.tracking.event.ContentElementActionEvent
import app.shelf.item.FullCoverBrochureItem
import app.tracking2.TrackingEventProcessor

class ItemClickTracker(
    private val trackingEventNotifier: TrackingEventProcessor
) {
    /**
     * Full cover brochures report no offer type and a fixed tab position of 0. The item id is sent
     * as the name.
     */
    fun trackItemClick(item: FullCoverBrochureItem, featureName: ScreenName, index: Int) {

        trackingEventNotifier.track(
            ContentElementActionEvent(
                featureName = featureName,
                featureType = item.type.krakenString(),
                index = index,
                name = item.id,
                type = item.type,
                trackingId = item.trackingId,
                offerType = null,
                tabPosition = 0,
                trackingInfo = item.trackingInfo,
                event = item.event,
            )
        )
    }
}
