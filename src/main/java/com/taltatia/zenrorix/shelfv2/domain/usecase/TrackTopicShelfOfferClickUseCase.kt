/*
 * Reports a click on a topic shelf offer as two tracking events sent in a fixed order: a generic
 * engagement interaction first, then a brochure offer click that also carries the user's last
 * known coordinates. Both events are built from the same offer, feature and index.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase

import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.topicshelf.domain.model.Offer
import com.taltatia.zenrorix.tracking.events.EngagementUiInteraction
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferClick
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase

class TrackTopicShelfOfferClickUseCase(
    private val trackingEventNotifier: TrackingEventNotifier,
    private val getLastUserLocationUseCase: GetLastUserLocationUseCase
) {

    /**
     * index goes out as an Int in the first event and as its decimal string in the second, so 3
     * becomes "3".
     */
    suspend fun run(item: Offer, featureName: FeatureName, index: Int) {
        // The offer is reported under its brochure, whose id becomes the parent content id.
        trackingEventNotifier.notifyEvent(
            EngagementUiInteraction(
                feature = featureName,
                element = item.contentType.krakenString,
                index = index,
                contentId = item.id,
                contentType = item.contentType,
                advertiserId = item.publisherId.toString(),
                parentContentId = item.brochureId.toString(),
                parentContentType = ContentType.Brochure,
                pageNumber = item.page,
                placement = item.placement,
                format = item.format
            )
        )
        // Fetched only after the first event is sent, so if this call throws, the engagement event
        // has already gone out but the offer click has not.
        val lastUserLocation = getLastUserLocationUseCase.run()
        trackingEventNotifier.notifyEvent(
            BrochureOfferClick(
                brochureId = item.brochureId,
                page = item.page,
                offerId = item.id,
                offerName = item.name,
                source = featureName.krakenString,
                lat = lastUserLocation.latitude,
                lng = lastUserLocation.longitude,
                index = index.toString(),
                advertiserId = item.publisherId.toString(),
                format = item.format,
                placement = item.placement,
                feature = featureName.krakenString
            )
        )
    }
}
