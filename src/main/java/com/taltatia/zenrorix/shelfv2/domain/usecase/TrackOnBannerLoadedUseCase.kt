/*
 * Forwards the outcome of an AppNexus banner load as an AppNexusBannerLoaded tracking event. It
 * copies the creative id, error state, duration, SDK result code, width and height without
 * conversion.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase

import com.appnexus.opensdk.ResultCode
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.AppNexusBannerLoaded

class TrackOnBannerLoadedUseCase(
    private val trackingEventNotifier: TrackingEventNotifier
) {
    fun run(creativeId: String, hasError: Boolean, duration: Long, resultCode: ResultCode, width: Int, height: Int) {
        trackingEventNotifier.notifyEvent(
            AppNexusBannerLoaded(
                creativeId = creativeId,
                hasError = hasError,
                duration = duration,
                resultCode = resultCode,
                width = width,
                height = height
            )
        )
    }
}
