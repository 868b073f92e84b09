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
     * Sends two events per click. Both carry the same index: an Int position in the first event
     * and its string form in the second.
     */
    suspend fun run(item: Offer, featureName: FeatureName, index: Int) {
        trackingEventNotifier.notifyEvent(
            EngagementUiInteraction(
                feature = featureName,
                type = item.contentType.krakenString,
                position = index,
                contentIdentifier = item.id,
                contentName = item.contentType,
                publisherId = item.publisherId.toString(),
                brochureId = item.brochureId.toString(),
                contentEntity = ContentType.Brochure,
                brochurePage = item.page,
                placement = item.placement,
                format = item.format
            )
        )
        // The location is read only after the first event is sent. A slow or failing lookup
        // therefore never delays or drops the engagement event, but a failure does skip the offer
        // click event.
        val lastUserLocation = getLastUserLocationUseCase.run()
        trackingEventNotifier.notifyEvent(
            BrochureOfferClick(
                brochureId = item.brochureId,
                page = item.page,
                offerId = item.id,
                offerName = item.name,
                viewMode = featureName.krakenString,
                lat = lastUserLocation.latitude,
                lon = lastUserLocation.longitude,
                offerIndex = index.toString(),
                publisherId = item.publisherId.toString(),
                engagementFormat = item.format,
                engagementPlacement = item.placement,
                featureName = featureName.krakenString
            )
        )
    }
}
