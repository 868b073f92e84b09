/*
 * Records that a brochure offer was closed: run reads the current screen snippet, fetches the
 * offer by id, and on success sends a BrochureOfferExit event. The event combines offer fields
 * with the caller's engagement id, source, referrer and location. Lookup failures are logged and
 * produce no event.
 */
package com.taltatia.zenrorix.sio.details.domain.usecase

import com.taltatia.api.content.domain.repository.OfferRepository
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferExit
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManagerImpl

class TrackOfferClosedUseCase(
    private val offerRepository: OfferRepository,
    private val trackingEventNotifier: TrackingEventNotifier
) {

    fun run(
        offerId: String,
        brochureEngagementId: String,
        source: String,
        referrer: String,
        latitude: Double,
        longitude: Double
    ) {
        // Captured before the offer lookup so the event carries the screen the offer was closed from
        val currentScreenSnippet = ScreenTrackingManagerImpl.currentScreenSnippet
        offerRepository.get(offerId)
            .subscribe(
                { offer ->
                    with(offer) {
                        // Inside with(offer), the parameters shadow any Offer members with the
                        // same names, so referrer, source and coordinates keep the caller's
                        // values.
                        trackingEventNotifier.notifyEvent(
                            BrochureOfferExit(
                                brochureId = brochureId,
                                brochureEngagementId = brochureEngagementId,
                                page = page,
                                offerId = id,
                                name = name,
                                referrer = referrer,
                                source = source,
                                latitude = latitude,
                                longitude = longitude
                            ).apply {
                                // The snippet is assigned only when one was captured; when it is
                                // null, the event keeps the screenSnippet it was built with.
                                currentScreenSnippet?.let { screenSnippet = it }
                            }
                        )
                    }
                },
                { e -> Hipster.e(e, "Could not track offer enter").send() }
            )
    }
}
