/*
 * Reports a click on a premium offer in a shelf through two channels, in order. The first is a
 * click-tracking use case given the offer's string ids. The second is a brochure offer click event
 * that adds the user's last known location. Both receive the same offer position and the same
 * external click tracking URLs.
 */
package app.home

import analytics.krakenString
import app.brochure5.BrochureOfferClick
import domain.GetUserLocationUseCase
import tracking2.OfferClickTracker as OfferClickUseCase
import app.shelf3.ShelfItemBase
import app.tracking2.TrackingEventProcessor

class OfferClickTracker(
    private val getLastUserLocationUseCase: GetUserLocationUseCase,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val trackOfferClickUseCase: OfferClickUseCase
) {
    suspend fun trackOfferClick(model: ShelfItemBase.ShelfPremiumOfferItem, offerPosition: Int) {
        // The screen name is always "shelf", and the feature comes from the model's expected
        // screen name. publisherId is taken from getTrackingId().
        trackOfferClickUseCase.trackOfferClick(
            offerId = model.address.offerId.stringId,
            brochureId = model.address.brochureId.stringId,
            publisherId = model.getTrackingId(),
            screenName = "shelf",
            featureName = model.expectedScreenName.krakenString(),
            externalClickTrackingUrls = model.externalTracking.clickTracking,
            index = offerPosition
        )

        // The location is read only after the use-case call returns, so a slow lookup delays only
        // the second event.
        val location = getLastUserLocationUseCase.getUserLocation()
        // Unlike the use-case call, this event's source is a fixed string, its advertiserId is
        // model.publisherId and it sets no feature.
        trackingEventNotifier.track(
            BrochureOfferClick(
                offerContext = model.address,
                offerName = model.name,
                source = "brochure_viewer_premium_panel",
                lat = location.latitude,
                lng = location.longitude,
                index = offerPosition.toString(),
                advertiserId = model.publisherId,
                format = model.getEvent(),
                placement = model.trackingInfo,
                newExternalTrackingUrls = model.externalTracking.clickTracking,
            )
        )
    }
}
