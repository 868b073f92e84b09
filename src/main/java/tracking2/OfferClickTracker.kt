/*
 * Wraps raw string ids in typed ids and sends one OfferClicked event per call to the tracking
 * processor. The external click URLs are passed on unchanged as newExternalTrackingUrls. index
 * stays null unless the caller gives a position.
 */
package tracking2

import app.brochure9.BrochureId
import app.brochure9.OfferId
import app.brochure9.PublisherId
import app.tracking.event.OfferClicked
import app.tracking.model.ExternalClickTrackingUrl
import app.tracking2.TrackingEventProcessor

class OfferClickTracker(
    private val trackingEventNotifier: TrackingEventProcessor,
) {
    fun trackOfferClick(
        offerId: String,
        brochureId: String,
        publisherId: String,
        screenName: String,
        featureName: String,
        externalClickTrackingUrls: List<ExternalClickTrackingUrl>,
        index: Int? = null,
    ) {
        // The fully qualified name refers to the same OfferClicked class that is imported above.
        val trackingItem = app.tracking.event.OfferClicked(
            screenName = screenName,
            contentId = OfferId(offerId),
            brochureId = BrochureId(brochureId),
            publisherId = PublisherId(publisherId),
            featureName = featureName,
            index = index,
            newExternalTrackingUrls = externalClickTrackingUrls,
        )

        trackingEventNotifier.track(trackingItem)
    }
}
