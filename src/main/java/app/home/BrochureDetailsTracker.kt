package app.home

import tracking.premiumbrochure.PremiumExperienceBrochureScroll
import app.tracking2.TrackingEventProcessor

class BrochureDetailsTracker(
    private val trackingEventNotifier: TrackingEventProcessor
) {
    /**
     * Reports a brochure details view as a PremiumExperienceBrochureScroll event. The name is
     * always sent as null.
     */
    fun trackBrochureDetails(brochureId: String, position: Int, publisherId: String) {
        trackingEventNotifier.track(
            PremiumExperienceBrochureScroll(
                id = brochureId,
                index = position,
                publisherId = publisherId,
                name = null,
            )
        )
    }
}
