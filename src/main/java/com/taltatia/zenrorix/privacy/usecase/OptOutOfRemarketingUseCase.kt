/*
 * Switches remarketing off inside a launched coroutine and reports an opt-out event tagged with
 * the installation or session id. The event is sent only when the last reported remarketing value
 * was not already false. Unlike the opt-in remarketing use case, it does not read tracking consent
 * first.
 */
package com.taltatia.zenrorix.privacy.usecase

import android.annotation.SuppressLint
import com.taltatia.common.installation.InstallationManager
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.privacy.PrivacySettings
import com.taltatia.zenrorix.tracking.events.privacy.OptedOutOfRemarketing
import com.taltatia.settings.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OptOutOfRemarketingUseCase(
    private val privacySettings: PrivacySettings,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val installationManager: InstallationManager,
    private val appSettings: AppSettings,
    private val coroutineScope: CoroutineScope
) {

    @SuppressLint("CheckResult")
    fun run() {
        coroutineScope.launch {
            try {
                // This is written before the check, so the setting is applied on every run even
                // when no event follows.
                privacySettings.setRemarketingOption(false)
                if (appSettings.tracking.lastTrackedRemarketingOption != false) {
                    // The id is fetched only when an event is actually sent.
                    trackingEventNotifier.notifyEvent(OptedOutOfRemarketing(installationManager.getInstallationOrSessionId()))
                    // This flag is shared with the opt-in remarketing use case, so an opt-out here
                    // makes a later opt-in report again.
                    appSettings.tracking.lastTrackedRemarketingOption = false
                }
            } catch (t: Throwable) {
                // Errors from any step in the try block are caught here and are not rethrown to
                // the scope.
                Hipster.e(t, "Could not opt out of remarketing")
            }
        }
    }
}
