/*
 * Sends a tracking event that records whether the user affirmed the feedback tile shown after a no
 * answer on the rate-us tile.
 */
package com.taltatia.zenrorix.app_rating.domain.usecase

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.BasicUiInteraction

class TrackFeedbackTileInteractionUseCase(
    private val trackingEventNotifier: TrackingEventNotifier
) {
    fun run(affirmed: Boolean) {
        BasicUiInteraction(
            FeatureName.RateUsTileFeedback,
            if (affirmed) "yes_button" else "no_button"
        ).also(trackingEventNotifier::notifyEvent)
    }
}
