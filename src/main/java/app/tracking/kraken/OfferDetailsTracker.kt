/*
 * Turns each offer gallery page scroll into a UiInteraction event. The event names the offer as
 * the content, its brochure as the parent and its publisher as the advertiser, and records a swipe
 * on the offer details image carousel.
 */
package app.tracking.kraken

import app.brochure5.OfferGalleryPageScrolled
import app.tracking.EventSubscriber
import app.tracking7.TrackingRepository
import analytics.OfferType
import analytics.krakenString
import analytics.snippets.InteractionDetailsSnippet
import com.taltatia.tracking.kraken.snippets.ContentEngagementSnippet
import kraken.event.EventName

/**
 * Kraken [UiInteraction][EventName.UiInteraction] tracker for [OfferGalleryPageScrolled] events.
 */
internal class OfferDetailsTracker(
  private val krakenV3Tracker: TrackingRepository,
) : EventSubscriber<OfferGalleryPageScrolled>() {

  /**
   * The event type this subscriber is bound to, matching the parameter type of handleEvent.
   */
  override val eventClass = OfferGalleryPageScrolled::class

  override suspend fun handleEvent(event: OfferGalleryPageScrolled) {
    val krakenEvent = krakenV3Tracker.buildEvent(eventName = EventName.UiInteraction, trackingEvent = event)
    krakenEvent.snippets.add(ContentEngagementSnippet(
      contentId = event.offerContext.offerId.stringId,
      contentType = OfferType.Offer.krakenString(),
      advertiserId = event.publisherId.stringId,
      parentContentId = event.offerContext.brochureId.stringId,
      parentContentType = OfferType.Brochure.krakenString(),
    ))
    krakenEvent.snippets.add(
      InteractionDetailsSnippet(
        feature = "offer_details",
        element = "image_carousel",
        action = "swipe",
      ),
    )
    krakenV3Tracker.trackEvent(krakenEvent)
  }
}
