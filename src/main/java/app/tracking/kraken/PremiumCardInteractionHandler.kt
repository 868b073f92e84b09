/*
 * Reports a tap on a premium experience brochure as a UiInteraction event. An
 * InteractionDetailsSnippet describes where the tap happened, and a ContentEngagementSnippet
 * describes what was tapped.
 */
package app.tracking.kraken

import analytics.OfferType
import analytics.ScreenName
import analytics.snippets.InteractionDetailsSnippet
import analytics.krakenString
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.ContentEngagementSnippet
import kraken.event.EventName
import tracking.premiumbrochure.PremiumExperienceBrochureClick

/**
 * Sends a UI interaction event for a [PremiumExperienceBrochureClick].
 */
class PremiumCardInteractionHandler(
    private val krakenV3Tracker: TrackingRepository
) : TrackingEventHandler() {

    override suspend fun handle(event: TrackingEvent) {
        if (event !is PremiumExperienceBrochureClick) return

        val krakenEvent = krakenV3Tracker.buildEvent(EventName.UiInteraction, event)
        // The feature and element are fixed values; the event supplies only the ids below.
        krakenEvent.snippets += InteractionDetailsSnippet(
            feature = ScreenName.PremiumCard.krakenString(),
            element = "brochure"
        )

        // The brochure is sent as the content and its publisher as the advertiser, both as string
        // ids.
        krakenEvent.snippets += ContentEngagementSnippet(
            contentId = event.brochureId.stringId,
            contentType = OfferType.Brochure.krakenString(),
            advertiserId = event.publisherId.stringId
        )
        krakenV3Tracker.trackEvent(krakenEvent)
    }
}
