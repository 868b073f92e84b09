/*
 * Reports that an offer was unliked by sending a BrochureOfferUnliked event with the same fields
 * as the liked event.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase

import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferLikeSource
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferUnliked

class TrackOfferUnlikedUseCase(
    private val trackingEventNotifier: TrackingEventNotifier
) {

    /**
     * The parameters mirror TrackOfferLikedUseCase.run, including the null default for
     * advertiserId, so both events carry matching data.
     */
    fun run(
        brochureId: Long,
        offerId: String,
        source: BrochureOfferLikeSource,
        tags: String?,
        categories: List<String>?,
        heartAnimated: Boolean,
        advertiserId: Long? = null
    ) {

        trackingEventNotifier.notifyEvent(
            BrochureOfferUnliked(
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
