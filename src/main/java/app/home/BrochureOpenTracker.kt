/*
 * Wraps the raw string brochure and publisher ids in BrochureId and PublisherId, then sends one
 * brochure click event for a brochure open to the injected processor, with the shelf position as
 * passed.
 */
package app.home

import app.brochure9.BrochureId
import app.brochure9.PublisherId
import tracking.premiumbrochure.PremiumExperienceBrochureClick
import app.tracking2.TrackingEventProcessor

class BrochureOpenTracker(
    private val trackingEventNotifier: TrackingEventProcessor
) {
    /**
     * Reports a brochure open as a PremiumExperienceBrochureClick event.
     */
    fun trackBrochureOpen(brochureId: String, position: Int, publisherId: String) {
        trackingEventNotifier.track(
            PremiumExperienceBrochureClick(
                brochureId = BrochureId(brochureId),
                shelfPosition = position,
                publisherId = PublisherId(publisherId),
            )
        )
    }
}
