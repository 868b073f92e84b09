/*
 * Reports a failed download as one downloader UEM event with the given duration and reason
 * "error"; unlike a cancel, it sends no UI interaction event.
 */
package com.taltatia.zenrorix.sio.downloader.domain.usecase

import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.BasicUemEvent

class TrackDownloadFailedUseCase(private val trackingEventNotifier: TrackingEventNotifier) {

    fun run(duration: Long) {
        trackingEventNotifier.notifyEvent(
            BasicUemEvent(
                "downloader",
                duration,
                false,
                false,
                true,
                mapOf("reason" to "error"),
            )
        )
    }
}
