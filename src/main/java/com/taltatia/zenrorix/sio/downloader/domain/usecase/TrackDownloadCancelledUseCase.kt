/*
 * Records a cancelled download as two tracking events: a downloader UI interaction named "cancel",
 * then a UEM event carrying the elapsed duration and reason "cancel".
 */
package com.taltatia.zenrorix.sio.downloader.domain.usecase

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.BasicUemEvent
import com.taltatia.zenrorix.tracking.events.BasicUiInteraction

class TrackDownloadCancelledUseCase(private val trackingEventNotifier: TrackingEventNotifier) {

    fun run(duration: Long) {
        trackingEventNotifier.notifyEvent(
            BasicUiInteraction(
                FeatureName.Downloader,
                "cancel",
            )
        )

        // The flags here match TrackDownloadFailedUseCase, so only the reason value tells a cancel
        // from a failure.
        trackingEventNotifier.notifyEvent(
            BasicUemEvent(
                "downloader",
                duration,
                false,
                false,
                true,
                mapOf("reason" to "cancel"),
            )
        )
    }
}
