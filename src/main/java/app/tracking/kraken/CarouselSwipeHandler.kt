/*
 * Reports a swipe on the premium card's brochure carousel as a UI interaction. Each
 * PremiumExperienceBrochureScroll becomes one UiInteraction event with an interaction snippet and
 * a content snippet, and is then tracked.
 */
package app.tracking.kraken

import analytics.OfferType
import analytics.ScreenName
import analytics.snippets.InteractionDetailsSnippet
import analytics.krakenString
import app.tracking7.TrackingRepository
import com.taltatia.tracking.kraken.snippets.ContentEngagementSnippet
import kraken.event.EventName
import tracking.premiumbrochure.PremiumExperienceBrochureScroll
import app.tracking.EventSubscriber

class CarouselSwipeHandler(krakenV3Tracker: TrackingRepository) : EventSubscriber<PremiumExperienceBrochureScroll>() {

  override val eventClass = PremiumExperienceBrochureScroll::class
  private val tracker = krakenV3Tracker

  override suspend fun handleEvent(event: PremiumExperienceBrochureScroll) {
    val trackableEvent = tracker.buildEvent(EventName.UiInteraction, event)

    // Feature, element and action are constants, so scroll events differ only in the content
    // snippet below.
    trackableEvent.snippets += InteractionDetailsSnippet(
      feature = ScreenName.PremiumCard.krakenString(),
      element = "carousel",
      action = "swipe"
    )

    // The brochure id becomes the content id and the publisher id becomes the advertiser id, both
    // in their string form.
    trackableEvent.snippets += ContentEngagementSnippet(
      contentId = event.brochureId.stringId,
      contentType = OfferType.Brochure.krakenString(),
      advertiserId = event.publisherId.stringId,
    )

    tracker.trackEvent(trackableEvent)
  }
}
