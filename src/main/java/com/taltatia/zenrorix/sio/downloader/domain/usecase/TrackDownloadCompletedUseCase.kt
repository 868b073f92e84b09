/*
 * Reports a finished download as one downloader UEM event with the given duration and no reason
 * map; only the set boolean flag differs from the cancel and failure events.
 */
package com.taltatia.zenrorix.sio.downloader.domain.usecase

import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.BasicUemEvent

class TrackDownloadCompletedUseCase(private val trackingEventNotifier: TrackingEventNotifier) {

    fun run(duration: Long) {
        trackingEventNotifier.notifyEvent(
            BasicUemEvent(
                "downloader",
                duration,
                false,
                true,
                false,
            )
        )
    }
}
