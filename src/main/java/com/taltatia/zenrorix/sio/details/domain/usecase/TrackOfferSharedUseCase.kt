/*
 * Records that a brochure offer was shared: run fetches the offer by id and, on success, sends a
 * BrochureOfferShared event. The event holds the offer's brochure, page, id and name plus the
 * caller's engagement id, source, referrer and location. A failed lookup is logged and sends
 * nothing.
 */
package com.taltatia.zenrorix.sio.details.domain.usecase

import com.taltatia.api.content.domain.repository.OfferRepository
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferShared

class TrackOfferSharedUseCase(
    private val offerRepository: OfferRepository,
    private val trackingEventNotifier: TrackingEventNotifier
) {

    /**
     * packageName is optional and passes straight through as the event's channel, so a caller that
     * names no share target sends null.
     */
    fun run(
        offerId: String,
        brochureEngagementId: String,
        source: String,
        referrer: String,
        latitude: Double,
        longitude: Double,
        packageName: String? = null
    ) {
        offerRepository.get(offerId)
            .subscribe(
                { offer ->
                    with(offer) {
                        // Parameters shadow any Offer members with the same names inside with, so
                        // only brochureId, page, id and name are read from the offer.
                        trackingEventNotifier.notifyEvent(BrochureOfferShared(
                            brochureId = brochureId,
                            brochureEngagementId = brochureEngagementId,
                            page = page,
                            offerId = id,
                            offerName = name,
                            referrer = referrer,
                            source = source,
                            latitude = latitude,
                            longitude = longitude,
                            channel = packageName
                        ))
                    }
                },
                { e -> Hipster.e(e, "Could not track offer enter").send() }
            )
    }
}
