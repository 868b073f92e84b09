/*
 * Records a page scroll in an offer gallery: run fetches the offer by id and, when it arrives,
 * sends an OfferGalleryPageScrolled event. The event holds the offer's id, brochure and publisher
 * plus the caller's source.
 */
package com.taltatia.zenrorix.sio.details.domain.usecase

import com.taltatia.api.content.domain.repository.OfferRepository
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.brochure_viewer.OfferGalleryPageScrolled
import com.taltatia.model.Offer

class TrackPageScrolledUseCase(
    private val offerRepository: OfferRepository,
    val trackingEventNotifier: TrackingEventNotifier
) {

    fun run(offerId: String, source: String) {
        // Unlike the sibling tracking use cases, this event carries no engagement id, referrer or
        // location, and a failed lookup is only logged.
        offerRepository.get(offerId)
            .subscribe(
                { offer: Offer ->
                    with(offer) {
                        trackingEventNotifier.notifyEvent(
                            OfferGalleryPageScrolled(
                                offerId = id,
                                brochureId = brochureId,
                                publisherId = publisherId,
                                source = source
                            )
                        )
                    }
                },
                { e: Throwable -> Hipster.e(e, "Could not track TrackPageScrolledUseCase").send() }
            )
    }
}
