package app.home

import analytics.OfferType
import analytics.ScreenName
import analytics.krakenString
import app.brochure5.BrochureOfferClick
import domain.GetUserLocationUseCase
import app.tracking.event.ContentElementActionEvent
import app.shelf.item.OfferItem
import app.tracking2.TrackingEventProcessor

class BrochureItemTracker(
    private val trackingEventNotifier: TrackingEventProcessor,
    private val getLastUserLocationUseCase: GetUserLocationUseCase
) {
    /**
     * One click sends a content event, then a BrochureOfferClick. Both carry the same index and
     * tracking data.
     */
    suspend fun trackBrochureItemClick(item: OfferItem, featureName: ScreenName, index: Int) {
        trackingEventNotifier.track(
            ContentElementActionEvent(
                featureName = featureName,
                featureType = item.type.krakenString(),
                index = index,
                name = item.id,
                type = item.type,
                trackingId = item.trackingId,
                brochureId = item.offer.brochureId,
                offerType = OfferType.Brochure,
                tabPosition = item.offer.page,
                trackingInfo = item.trackingInfo,
                event = item.event,
            )
        )

        // The location is read between the two events, so only the second waits for it. Both
        // pageName and screenName get featureName's tracking string.
        val location = getLastUserLocationUseCase.getUserLocation()
        trackingEventNotifier.track(
            BrochureOfferClick(
                offer = item.offer,
                offerName = item.name,
                pageName = featureName.krakenString(),
                latitude = location.latitude,
                longitude = location.longitude,
                index = index.toString(),
                trackingId = item.trackingId,
                event = item.event,
                trackingInfo = item.trackingInfo,
                screenName = featureName.krakenString(),
                externalTracking = item.trackingData.externalTracking
            )
        )

    }
}
