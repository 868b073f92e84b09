/*
 * Turns internal tracking off inside a launched coroutine and reports an opt-out event carrying
 * the installation or session id. Repeats are skipped using the stored opt-out flag, which the
 * opt-in tracking use case also writes.
 */
package com.taltatia.zenrorix.privacy.usecase

import android.annotation.SuppressLint
import com.taltatia.common.installation.InstallationManager
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.privacy.PrivacySettings
import com.taltatia.zenrorix.tracking.events.InternalTrackingOptOut
import com.taltatia.settings.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OptOutOfTrackingUseCase(
    private val privacySettings: PrivacySettings,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val appSettings: AppSettings,
    private val installationManager: InstallationManager,
    private val coroutineScope: CoroutineScope
) {

    @SuppressLint("CheckResult")
    fun run() {
        coroutineScope.launch {
            // This is applied first and unconditionally, so the setting changes even if reporting
            // is skipped or fails.
            privacySettings.setTrackingOption(false)
            // For example, after an opt-in stored false, this run reports and stores true, and a
            // second opt-out in a row sends nothing.
            if (appSettings.tracking.lastTrackedOptOutOption != true) {
                val installationOrSessionId = installationManager.getInstallationOrSessionId()
                trackingEventNotifier.notifyEvent(InternalTrackingOptOut("internal_tracking", installationOrSessionId))
                // The flag is stored only after notifyEvent returns, so a failed notification is
                // retried on the next run. There is no try/catch here, so failures propagate to
                // the coroutine scope.
                appSettings.tracking.lastTrackedOptOutOption = true
            }
        }
    }
}
