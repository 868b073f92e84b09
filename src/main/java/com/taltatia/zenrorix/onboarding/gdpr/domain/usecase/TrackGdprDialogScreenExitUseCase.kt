/*
 * Each run call posts one new GdprDialogScreenExit event to the TrackingEventNotifier, and the
 * class keeps no state of its own.
 */
package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase

import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.GdprDialogScreenExit

class TrackGdprDialogScreenExitUseCase(private val trackingEventNotifier: TrackingEventNotifier) {

    fun run() {
        trackingEventNotifier.notifyEvent(GdprDialogScreenExit())
    }
}
