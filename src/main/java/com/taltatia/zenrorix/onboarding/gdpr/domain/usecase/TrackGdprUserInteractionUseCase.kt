/*
 * Turns each GdprInteractionType passed to run into one GdprOnboardingUserInteraction tracking
 * event and hands it to the notifier, passing the type through unchanged.
 */
package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase

import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.GdprInteractionType
import com.taltatia.zenrorix.tracking.events.GdprOnboardingUserInteraction

class TrackGdprUserInteractionUseCase(private val trackingEventNotifier: TrackingEventNotifier) {

    fun run(gdprInteractionType: GdprInteractionType) {
        trackingEventNotifier.notifyEvent(GdprOnboardingUserInteraction(gdprInteractionType))
    }
}
