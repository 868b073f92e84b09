/*
 * Reports an offer click on the favorites screen twice. It first goes through OfferClickTracker
 * with the offer, brochure and publisher ids and the external click URLs, and then as a
 * BrochureOfferClick event carrying the user's last location. Both calls get the same position,
 * first as an Int and then as a string.
 */
package favorites2

import analytics.krakenString
import app.brochure5.BrochureOfferClick
import app.favorites.state.FavoriteState.FavoriteBrochureOfferItemState
import app.tracking2.TrackingEventProcessor
import domain.GetUserLocationUseCase
import tracking2.OfferClickTracker

class QuameBexTracker(
    private val getLastUserLocationUseCase: GetUserLocationUseCase,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val trackOfferClickUseCase: OfferClickTracker
) {

    suspend fun trackQuameBexClick(
        model: FavoriteBrochureOfferItemState,
        offerPosition: Int,
    ) {
        trackOfferClickUseCase.trackOfferClick(
            offerId = model.offerContext.offerId.stringId,
            brochureId = model.brochureId.stringId,
            publisherId = model.publisherId.stringId,
            screenName = "favorites",
            featureName = model.featureName.krakenString(),
            externalClickTrackingUrls = model.externalTracking.clickTracking,
            index = offerPosition,
        )

        // The location is read only after the offer-click call returns. The feature name's
        // krakenString value is sent both as featureName above and as searchId below.
        val (latitude, longitude) = getLastUserLocationUseCase.getUserLocation().let { it.latitude to it.longitude }
        trackingEventNotifier.track(
            BrochureOfferClick(
                offerContext = model.offerContext,
                favoriteId = model.favoriteId,
                favoriteType = model.favoriteType,
                offerName = model.name,
                source = "brochure_viewer_premium_panel",
                lat = latitude,
                lng = longitude,
                index = offerPosition.toString(),
                advertiserId = model.publisherId,
                format = model.format,
                placement = model.placement,
                searchId = model.featureName.krakenString(),
                newExternalTrackingUrls = model.externalTracking.clickTracking,
            )
        )
    }

}
