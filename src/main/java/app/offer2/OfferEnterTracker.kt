/*
 * Records a link-out click from an offer. trackOfferEnter returns immediately and, in a coroutine
 * on the injected scope, fetches the offer by context. It then sends a BrochureOfferLinkoutClick
 * event that combines the offer's name, publisher id and brand name with the clicked link name and
 * URL. A failed fetch sends nothing and logs the error.
 */
package app.offer2

import app.brochure5.BrochureOfferLinkoutClick
import app.brochure9.OfferContext
import app.domain.shelf.OfferByContext
import app.tracking2.TrackingEventProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logging.Logger

class OfferEnterTracker(
    private val getOfferUseCase: OfferByContext,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val useCaseScope: CoroutineScope
) {

    fun trackOfferEnter(
        linkName: String,
        url: String,
        offerContext: OfferContext,
        brochureEngagementId: String,
        source: String,
        referrer: String,
        latitude: Double,
        longitude: Double
    ) {
        useCaseScope.launch {
            val result = getOfferUseCase.fetch(offerContext)

            if (result.isSuccess) {
                val values = result.getOrThrow()
                // These arguments are positional, and referrer comes before source here, the
                // reverse of this method's parameter order.
                val eventData = BrochureOfferLinkoutClick(
                    offerContext,
                    brochureEngagementId,
                    values.name,
                    values.publisherId,
                    values.brandName,
                    linkName,
                    url,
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
