package app.home

import analytics.krakenString
import app.brochure5.BrochureOfferClick
import domain.GetUserLocationUseCase
import offerclick.OfferClickUseCase
import app.shelf3.ShelfItemBase
import app.tracking2.TrackingEventProcessor

class OfferClickTracker(
    private val getLastUserLocationUseCase: GetUserLocationUseCase,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val trackOfferClickUseCase: OfferClickUseCase
) {
    /**
     * One click sends two events: first through the offer click use case, then a
     * BrochureOfferClick. The position goes out as an Int to the first and as a String to the
     * second.
     */
    suspend fun trackOfferClick(model: ShelfItemBase.ShelfPremiumOfferItem, offerPosition: Int) {
        trackOfferClickUseCase.trackOfferClick(
            offerId = model.address.offerId,
            brochureId = model.brochureId,
            trackingId = model.trackingId,
            featureType = "shelf",
            featureName = model.featureName.krakenString(),
            externalTracking = model.trackingData.externalTracking,
            index = offerPosition
        )

        // The location is read only after the first event has gone out, so only the
        // BrochureOfferClick waits on this suspending lookup.
        val location = getLastUserLocationUseCase.getUserLocation()
        trackingEventNotifier.track(
            BrochureOfferClick(
                offer = model.address,
                offerName = model.name,
                pageName = "brochure_viewer_premium_panel",
                latitude = location.latitude,
                longitude = location.longitude,
                index = offerPosition.toString(),
                trackingId = model.trackingId,
                event = model.event,
                trackingInfo = model.trackingInfo,
                externalTracking = model.trackingData.externalTracking,
            )
        )
    }
}
