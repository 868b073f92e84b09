/*
 * Records that a brochure offer was shown: run fetches the offer by id and, on success, sends a
 * BrochureOfferEnter event. The event carries the brochure, page, offer id, name, publisher and
 * brand from the offer, together with the caller's engagement id, source, referrer and location. A
 * failed lookup is logged and no event is sent.
 */
package com.taltatia.zenrorix.sio.details.domain.usecase

import com.taltatia.api.content.domain.repository.OfferRepository
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferEnter

class TrackOfferShownUseCase(
    private val offerRepository: OfferRepository,
    private val trackingEventNotifier: TrackingEventNotifier
) {

    /**
     * brochureEngagementId comes last here, unlike in the sibling use cases, so callers passing
     * arguments by position must follow this order.
     */
    fun run(
        offerId: String,
        source: String,
        referrer: String,
        latitude: Double,
        longitude: Double,
        brochureEngagementId: String
    ) {
        offerRepository.get(offerId)
            .subscribe(
                { offer ->
                    with(offer) {
                        trackingEventNotifier.notifyEvent(
                            BrochureOfferEnter(
                                brochureId = brochureId,
                                brochureEngagementId = brochureEngagementId,
                                page = page,
                                offerId = id,
                                name = name,
                                publisherId = publisherId,
                                brandName = brandName,
                                referrer = referrer,
                                source = source,
                                latitude = latitude,
                                longitude = longitude
                            )
                        )
                    }
                },
                { e -> Hipster.e(e, "Could not track offer enter").send() }
            )
    }

}
