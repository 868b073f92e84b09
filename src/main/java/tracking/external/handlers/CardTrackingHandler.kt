/*
 * Sends the tracking URLs of premium brochure card impressions to ExternalTracker under the
 * UiImpression event name, with the brochure id as content id.
 */
package tracking.external.handlers

import app.tracking4.TrackingEventHandler
import com.taltatia.common.event.TrackingEvent
import kraken.event.EventName
import tracking.external.ExternalTracker
import tracking.external.ExternalTrackingContext
import tracking.premiumbrochure.PremiumExperienceBrochureImpression

/**
 * Calls the impression URLs of premium brochure cards.
 */
class CardTrackingHandler(
    private val externalTracker: ExternalTracker,
) : TrackingEventHandler() {

    override suspend fun handle(event: TrackingEvent) {
        // Any other event returns here, so this handler makes no call for it.
        if (event !is PremiumExperienceBrochureImpression) return
        externalTracker.track(
            ExternalTrackingContext(EventName.UiImpression, event.uuid, event.placement, event.brochureId.stringId),
            event.newExternalTrackingUrls.map { it.url },
        )
    }
}
