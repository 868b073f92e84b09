/*
 * Records that an offer was shared by sending a BrochureOfferShared event straight to the tracking
 * processor. The call is synchronous, with no coroutine and no offer lookup, and a null
 * packageName is passed through unchanged.
 */
package app.offer2

import app.brochure5.BrochureOfferShared
import app.brochure9.OfferContext
import app.tracking2.TrackingEventProcessor

class OfferEventTracker(private val trackingEventNotifier: TrackingEventProcessor) {

    fun trackOfferEvent(
        offerContext: OfferContext,
        brochureEngagementId: String,
        source: String,
        referrer: String,
        latitude: Double,
        longitude: Double,
        offerName: String,
        packageName: String?
    ) {
        trackingEventNotifier.track(
            BrochureOfferShared(
                offerContext,
                brochureEngagementId,
                offerName,
                referrer,
                source,
                packageName,
                latitude,
                longitude
            )
        )
    }

}
