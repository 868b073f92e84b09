/*
 * Records a user's remarketing choice: run first sends an opt-in or opt-out tracking event, then
 * asks PrivacySettings to store the choice. The store call is an Rx stream subscribed on the io
 * scheduler, so run returns before it finishes, and its success or failure is only logged, never
 * returned to the caller.
 */
package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase

import com.taltatia.common.installation.InstallationManager
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.privacy.PrivacySettings
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.tracking.events.privacy.OptedInToRemarketing
import com.taltatia.zenrorix.tracking.events.privacy.OptedOutOfRemarketing

class TrackGdprRemarketingUseCase(
    private val trackingEventNotifier: TrackingEventNotifier,
    private val privacySettings: PrivacySettings,
    private val installationManager: InstallationManager,
    private val schedulersProvider: SchedulersProvider
) {
    fun run(isMarketingAllowed: Boolean) {
        trackRemarketingOpt(isMarketingAllowed) {
            privacySettings.updateRemarketingOption(isMarketingAllowed)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.io())
                .subscribe({ Hipster.d("updateRemarketingOption completed") },
                           { Hipster.e(it).send() })
        }
    }

    private fun trackRemarketingOpt(
        isMarketingAllowed: Boolean,
        function: () -> Unit
    ) {
        if (isMarketingAllowed) {
            trackingEventNotifier.notifyEvent(OptedInToRemarketing())
        } else {
            // Only the opt-out event carries the installation or session id; the opt-in event is
            // built with no arguments.
            val installationOrSessionId = installationManager.installationOrSessionId
            trackingEventNotifier.notifyEvent(OptedOutOfRemarketing(installationOrSessionId))
        }
        // The block runs after the event in both branches, so the event is already sent even if
        // the later settings update fails.
        function()
    }
}
