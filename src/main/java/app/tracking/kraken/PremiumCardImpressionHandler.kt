/*
 * Reports impressions of premium brochure cards. Each PremiumExperienceBrochureImpression becomes
 * a UiImpression event with the card's feature, its shelf position and the brochure and publisher
 * ids, and is then tracked. Other TrackingEvent types produce nothing.
 */
package app.tracking.kraken

import analytics.OfferType
import analytics.ScreenName
import analytics.snippets.PremiumExperienceImpressionSnippet
import analytics.krakenString
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.ContentEngagementSnippet
import kraken.event.EventName
import tracking.premiumbrochure.PremiumExperienceBrochureImpression

class PremiumCardImpressionHandler(
    krakenV3Tracker: TrackingRepository,
) : TrackingEventHandler() {

    private val tracker = krakenV3Tracker

    override suspend fun handle(trackingEvent: TrackingEvent) {
        if (trackingEvent is PremiumExperienceBrochureImpression) {
            val event = tracker.buildEvent(EventName.UiImpression, trackingEvent)

            // The shelf position tells apart cards shown under the same premium card feature.
            event.snippets += PremiumExperienceImpressionSnippet(
                feature = ScreenName.PremiumCard.krakenString(),
                position = trackingEvent.shelfPosition,
            )

            // This has the same shape as the carousel swipe's content snippet, so an impression
            // and a swipe of one brochure share contentId and advertiserId.
            event.snippets += ContentEngagementSnippet(
                contentId = trackingEvent.brochureId.stringId,
                contentType = OfferType.Brochure.krakenString(),
                advertiserId = trackingEvent.publisherId.stringId,
            )

            tracker.trackEvent(event)
        }
    }
}
