/*
 * Records that a brochure offer was entered. trackOfferEnter returns at once and, in a coroutine
 * on the injected scope, looks the offer up by its context. On success it sends a
 * BrochureOfferExit event carrying the offer's name to the tracking processor. A failed lookup
 * sends nothing and is only logged.
 */
package app.offer2

import app.brochure5.BrochureOfferExit
import app.brochure9.OfferContext
import app.domain.shelf.OfferByContext
import app.tracking2.TrackingEventProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logging.Logger

class BrochureOfferEnterTracker(
    private val getOfferUseCase: OfferByContext,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val useCaseScope: CoroutineScope
) {

    fun trackOfferEnter(
        offerContext: OfferContext,
        brochureEngagementId: String,
        source: String,
        referrer: String,
        latitude: Double,
        longitude: Double
    ) {
        // The caller never waits here, and lookup errors never reach it, because all the work runs
        // later in useCaseScope.
        useCaseScope.launch {
            val result = getOfferUseCase.fetch(offerContext)

            if (result.isSuccess) {
                val values = result.getOrThrow()
                val eventData = BrochureOfferExit(
                    offerContext,
                    brochureEngagementId,
                    values.name,
                    referrer,
                    source,
                    latitude,
                    longitude
                )
                trackingEventNotifier.track(eventData)
            }

            result.exceptionOrNull()?.let {
                Logger.error(it, "Could not track offer enter").log()
            }
        }

    }
}
