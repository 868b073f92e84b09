/*
 * Sends a GdprDialogScreenEnter event through the injected TrackingEventNotifier each time run is
 * called, and holds no state or result.
 */
package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase

import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.GdprDialogScreenEnter

class TrackGdprDialogScreenEnterUseCase(private val trackingEventNotifier: TrackingEventNotifier) {

    fun run() {
        trackingEventNotifier.notifyEvent(GdprDialogScreenEnter())
    }
}
