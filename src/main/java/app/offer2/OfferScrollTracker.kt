/*
 * Reports a scroll on an offer gallery page as a tracking event. It launches a coroutine in the
 * injected scope and fetches the offer for the context to get its publisher id. It then tracks the
 * event, or logs the failure.
 */
package app.offer2

import app.brochure5.OfferGalleryPageScrolled
import app.brochure9.OfferContext
import app.domain.shelf.OfferByContext
import app.logging.Logger
import app.tracking2.TrackingEventProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OfferScrollTracker(
  private val getOfferUseCase: OfferByContext,
  private val trackingEventNotifier: TrackingEventProcessor,
  private val useCaseScope: CoroutineScope
) {

  fun trackPageScrolled(offerContext: OfferContext, source: String) {
    useCaseScope.launch {
      // Returns before the fetch completes. A failed fetch sends no event and only writes an error
      // log.
      getOfferUseCase.fetch(offerContext)
        .onSuccess {
          trackingEventNotifier.track(
            OfferGalleryPageScrolled(
              offerContext = offerContext,
              publisherId = it.publisherId,
              source = source,
            )
          )
        }.onFailure {
          Logger
            .error(it, "Could not track TrackPageScrolledUseCase")
            .log()
        }
    }
  }
}
