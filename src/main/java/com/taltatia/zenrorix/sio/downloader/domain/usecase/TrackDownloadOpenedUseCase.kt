/*
 * Sends one downloader UI interaction event named "open". It takes no duration, so a caller needs
 * no start time to use it.
 */
package com.taltatia.zenrorix.sio.downloader.domain.usecase

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.BasicUiInteraction

class TrackDownloadOpenedUseCase(private val trackingEventNotifier: TrackingEventNotifier) {

    fun run() {
        trackingEventNotifier.notifyEvent(
            BasicUiInteraction(
                FeatureName.Downloader,
                "open",
            )
        )
    }
}
