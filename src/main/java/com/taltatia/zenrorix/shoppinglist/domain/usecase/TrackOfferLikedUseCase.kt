/*
 * Reports that an offer was liked by sending a BrochureOfferLiked event through the tracking
 * notifier, with each argument copied into the field of the same name.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase

import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferLikeSource
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferLiked

class TrackOfferLikedUseCase(
    private val trackingEventNotifier: TrackingEventNotifier
) {

    /**
     * advertiserId defaults to null, so callers without an advertiser can omit it, while tags and
     * categories may also be null.
     */
    fun run(brochureId: Long,
            offerId: String,
            source: BrochureOfferLikeSource,
            tags: String?,
            categories: List<String>?,
            heartAnimated: Boolean,
            advertiserId: Long? = null) {

        trackingEventNotifier.notifyEvent(
            BrochureOfferLiked(
                brochureId = brochureId,
                offerId = offerId,
                source = source,
                tags = tags,
                categories = categories,
                heartAnimated = heartAnimated,
                advertiserId = advertiserId
            )
        )
    }
}
