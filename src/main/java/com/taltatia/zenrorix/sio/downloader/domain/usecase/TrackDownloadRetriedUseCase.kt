/*
 * Sends one downloader UI interaction event named "retry". It records only the tap, and no UEM
 * event with timing is sent for a retry.
 */
package com.taltatia.zenrorix.sio.downloader.domain.usecase

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.BasicUiInteraction

class TrackDownloadRetriedUseCase(private val trackingEventNotifier: TrackingEventNotifier) {

    fun run() {
        trackingEventNotifier.notifyEvent(
            BasicUiInteraction(
                FeatureName.Downloader,
                "retry",
            )
        )
    }
}
