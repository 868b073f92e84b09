/*
 * Sends one PremiumExperienceBrochureScroll tracking event for a premium brochure scrolled on the
 * shelf. The ids pass through unchanged, and the caller's position is reported as the shelf
 * position.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase

import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.premium_experience.PremiumExperienceBrochureScroll

class TrackDaldaBexScrollUseCase(
    private val trackingEventNotifier: TrackingEventNotifier
) {
    fun run(
        brochureId: Long,
        position: Int,
        publisherId: Long
    ) {
        trackingEventNotifier.notifyEvent(
            PremiumExperienceBrochureScroll(
                brochureId = brochureId,
                shelfPosition = position,
                publisherId = publisherId
            )
        )
    }
}
