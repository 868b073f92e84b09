/*
 * Records a brochure offer linkout click: run looks the offer up by id through OfferRepository
 * and, once the lookup succeeds, sends a BrochureOfferLinkoutClick event through
 * TrackingEventNotifier. The event mixes offer data (brochure, page, id, name, publisher, brand)
 * with the caller's link and context values. A failed lookup is only logged, so no event goes out.
 */
package com.taltatia.zenrorix.sio.details.domain.usecase

import com.taltatia.api.content.domain.repository.OfferRepository
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferLinkoutClick

class TrackLinkoutOpenedUseCase(
    private val offerRepository: OfferRepository,
    private val trackingEventNotifier: TrackingEventNotifier
) {

    fun run(
        linkName: String,
        url: String,
        offerId: String,
        brochureEngagementId: String,
        source: String,
        referrer: String,
        latitude: Double,
        longitude: Double,
    ) {
        // run does not keep the subscription, and it sends the event only from the success
        // callback.
        offerRepository.get(offerId)
            .subscribe(
                { offer ->
                    with(offer) {
                        // Inside with(offer), the function parameters shadow any Offer members
                        // with the same names, so engagement id, source, referrer and coordinates
                        // come from the caller.
                        trackingEventNotifier.notifyEvent(BrochureOfferLinkoutClick(
                            brochureId = brochureId,
                            brochureEngagementId = brochureEngagementId,
                            page = page,
                            offerId = id,
                            offerName = name,
                            publisherId = publisherId,
                            brandName = brandName,
                            linkName = linkName,
                            url = url,
                            referrer = referrer,
                            source = source,
                            latitude = latitude,
                            longitude = longitude
                        ))
                    }
                },
                { e -> Hipster.e(e, "Could not track offer enter").send() }
            )
    }
}
