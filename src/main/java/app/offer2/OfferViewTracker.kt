/*
 * Records an offer view. trackOfferView launches a coroutine on the injected scope, fetches the
 * offer for its context, and on success sends a BrochureOfferEnter event. The event carries the
 * offer's name, publisher id and brand name plus the caller's location, referrer and source. The
 * caller is not suspended, and a failed fetch is logged with no event sent.
 */
package app.offer2

import app.brochure5.BrochureOfferEnter
import app.brochure9.OfferContext
import app.domain.shelf.OfferByContext
import app.tracking2.TrackingEventProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logging.Logger

class OfferViewTracker(
    private val getOfferUseCase: OfferByContext,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val useCaseScope: CoroutineScope
) {

    fun trackOfferView(
        offerContext: OfferContext,
        source: String,
        referrer: String,
        latitude: Double,
        longitude: Double,
        brochureEngagementId: String
    ) {
        useCaseScope.launch {
            val result = getOfferUseCase.fetch(offerContext)

            if (result.isSuccess) {
                val values = result.getOrThrow()
                val eventData = BrochureOfferEnter(
                    offerContext,
                    brochureEngagementId,
                    values.name,
                    values.publisherId,
                    values.brandName,
                    referrer,
                    source,
                    latitude,
                    longitude
                )
                trackingEventNotifier.track(eventData)
            }

            // exceptionOrNull is null on success, so this logs only when the fetch failed.
            result.exceptionOrNull()?.let {
                Logger.error(it, "Could not track offer enter").log()
            }
        }

    }
}
