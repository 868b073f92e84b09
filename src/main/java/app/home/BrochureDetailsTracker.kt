/*
 * Wraps the raw string brochure and publisher ids in their typed id classes and sends one brochure
 * scroll event, with the shelf position passed through unchanged, to the injected tracking
 * processor.
 */
package app.home

import app.brochure9.BrochureId
import app.brochure9.PublisherId
import tracking.premiumbrochure.PremiumExperienceBrochureScroll
import app.tracking2.TrackingEventProcessor

class BrochureDetailsTracker(
    private val trackingEventNotifier: TrackingEventProcessor
) {
    /**
     * Reports a brochure details view as a PremiumExperienceBrochureScroll event.
     */
    fun trackBrochureDetails(brochureId: String, position: Int, publisherId: String) {
        trackingEventNotifier.track(
            PremiumExperienceBrochureScroll(
                brochureId = BrochureId(brochureId),
                shelfPosition = position,
                publisherId = PublisherId(publisherId),
            )
        )
    }
}
