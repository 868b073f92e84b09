/*
 * Turns internal tracking on inside a launched coroutine. It reports an opt-in event only when the
 * stored opt-out flag shows the change has not been reported yet.
 */
package com.taltatia.zenrorix.privacy.usecase

import android.annotation.SuppressLint
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.privacy.PrivacySettings
import com.taltatia.zenrorix.tracking.events.InternalTrackingOptIn
import com.taltatia.settings.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OptInToTrackingUseCase(
    private val privacySettings: PrivacySettings,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val appSettings: AppSettings,
    private val coroutineScope: CoroutineScope
) {

    @SuppressLint("CheckResult")
    fun run() {
        coroutineScope.launch {
            privacySettings.setTrackingOption(true)
            // Any stored value other than false passes, so a first run or a switch back from
            // opt-out reports. Once the flag is false, later runs only rewrite the setting.
            if (appSettings.tracking.lastTrackedOptOutOption != false) {
                trackingEventNotifier.notifyEvent(InternalTrackingOptIn("internal_tracking"))
                // This is saved after notifying, so an exception from notifyEvent leaves the flag
                // as it was and a later run reports again.
                appSettings.tracking.lastTrackedOptOutOption = false
            }
        }
    }

}
