package app.home

import tracking.premiumbrochure.PremiumExperienceBrochureClick
import app.tracking2.TrackingEventProcessor

class BrochureOpenTracker(
    private val trackingEventNotifier: TrackingEventProcessor
) {
    /**
     * Reports a brochure open as a PremiumExperienceBrochureClick event. The name is always sent
     * as null.
     */
    fun trackBrochureOpen(brochureId: String, position: Int, publisherId: String) {
        trackingEventNotifier.track(
            PremiumExperienceBrochureClick(
                id = brochureId,
                index = position,
                publisherId = publisherId,
                name = null,
            )
        )
    }
}
