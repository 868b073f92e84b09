/*
 * Reports a click on a topic shelf offer item as two events sent one after the other through the
 * same processor. The first is a generic content-element action. The second is a brochure offer
 * click that also carries the user's last known location. The method is suspend, so it must be
 * called from a coroutine.
 */
package app.home

import analytics.OfferType
import analytics.ScreenName
import analytics.krakenString
import app.brochure5.BrochureOfferClick
import domain.GetUserLocationUseCase
import app.tracking.event.ContentElementActionEvent
import app.shelf.item.TopicShelfOffer as OfferItem
import app.tracking2.TrackingEventProcessor

class BrochureItemTracker(
    private val trackingEventNotifier: TrackingEventProcessor,
    private val getLastUserLocationUseCase: GetUserLocationUseCase
) {
    /**
     * In the first event the offer's brochure is the parent: parentContentId is the brochure's
     * string id, parentContentType is always Brochure and pageNumber is the offer context's page.
     * The index is sent as an Int here and as a String in the second event.
     */
    suspend fun trackBrochureItemClick(item: OfferItem, featureName: ScreenName, index: Int) {
        trackingEventNotifier.track(
            ContentElementActionEvent(
                feature = featureName,
                element = item.type.krakenString(),
                index = index,
                contentId = item.id,
                contentType = item.type,
                advertiserId = item.getTrackingId(),
                parentContentId = item.offerContext.brochureId.stringId,
                parentContentType = OfferType.Brochure,
                pageNumber = item.offerContext.page,
                placement = item.trackingInfo,
                format = item.getEvent(),
            )
        )

        // The location is read between the two events, so only the second waits for it. Both
        // source and feature get featureName's tracking string.
        val location = getLastUserLocationUseCase.getUserLocation()
        // This event's advertiserId is item.publisherId, while the first event used
        // getTrackingId(). Only this event carries the external click tracking URLs.
        trackingEventNotifier.track(
            BrochureOfferClick(
                offerContext = item.offerContext,
                offerName = item.name,
                source = featureName.krakenString(),
                lat = location.latitude,
                lng = location.longitude,
                index = index.toString(),
                advertiserId = item.publisherId,
                format = item.getEvent(),
                placement = item.trackingInfo,
                feature = featureName.krakenString(),
                newExternalTrackingUrls = item.externalTracking.clickTracking
            )
        )

    }
}
