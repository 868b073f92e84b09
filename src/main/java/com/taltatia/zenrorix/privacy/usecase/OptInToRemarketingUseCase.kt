/*
 * Copies the current tracking consent into the remarketing option inside a coroutine launched on
 * the injected scope. It reports an opt-in event only when consent is granted and differs from the
 * last reported remarketing value.
 */
package com.taltatia.zenrorix.privacy.usecase

import android.annotation.SuppressLint
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.privacy.PrivacySettings
import com.taltatia.zenrorix.tracking.events.privacy.OptedInToRemarketing
import com.taltatia.settings.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OptInToRemarketingUseCase(
    private val privacySettings: PrivacySettings,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val appSettings: AppSettings,
    private val coroutineScope: CoroutineScope
) {

    @SuppressLint("CheckResult")
    fun run() {
        coroutineScope.launch {
            // Remarketing follows tracking consent, so when tracking is off, remarketing is
            // written as false too.
            val isOptedIn = privacySettings.isOptedInToTracking()
            try {
                privacySettings.setRemarketingOption(isOptedIn)
                // The stored flag holds the last reported value, so a repeated opt-in sends
                // nothing. A false result writes the setting but neither reports nor updates the
                // flag.
                if (isOptedIn && appSettings.tracking.lastTrackedRemarketingOption != isOptedIn) {
                    trackingEventNotifier.notifyEvent(OptedInToRemarketing())
                    appSettings.tracking.lastTrackedRemarketingOption = isOptedIn
                }
            } catch (t: Throwable) {
                // Errors from setting, notifying or saving are caught and sent here instead of
                // reaching the scope.
                Hipster.e(t, "Could not opt in to remarketing").send()
            }
        }
    }
}
