/*
 * Sends one PremiumExperienceBrochureClick event for a premium brochure tapped on the shelf. The
 * caller's position becomes shelfPosition, and the brochure and publisher ids pass through as
 * longs.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase

import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.premium_experience.PremiumExperienceBrochureClick

class TrackPremiumBrochureClickUseCase(
    private val trackingEventNotifier: TrackingEventNotifier
) {
    fun run(
        brochureId: Long,
        position: Int,
        publisherId: Long
    ) {
        trackingEventNotifier.notifyEvent(
            PremiumExperienceBrochureClick(
                brochureId = brochureId,
                shelfPosition = position,
                publisherId = publisherId
            )
        )
    }
}
