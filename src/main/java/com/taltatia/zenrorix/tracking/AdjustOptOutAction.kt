/*
 * Records the user's opt-out from the Adjust SDK, re-initialises third parties, shows a
 * confirmation toast and sends two tracking events, in that order. Any failure stops the remaining
 * steps and is only logged.
 */
package com.taltatia.zenrorix.tracking

import android.app.Activity
import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.onboarding.gdpr.Sdks
import com.taltatia.zenrorix.tracking.events.GdprConsentChangeEvent
import com.taltatia.zenrorix.tracking.events.InternalTrackingOptOut
import fr.taltatia.android.R
import kotlinx.coroutines.withContext

/**
 * Opt out for Adjust.
 */
internal class AdjustOptOutAction(
    private val handler: OptOutHandlerImpl,
    private val activity: Activity,
    private val installationOrSessionId: String
) {

    suspend fun run() {
        try {
            // The returned list is reused as the consent payload of the GDPR event below.
            val updatedList = handler.thirdPartyOptInStateRepository.updateThirdPartyOptInState(Sdks.ADJUST.id, false)
            handler.thirdPartyManager.initThirdParties()

            // The toast is shown on the Main context because Android toasts need the UI thread.
            withContext(handler.coroutineContextProvider.Main) {
                handler.showToast(activity, R.string.adjust_analytics_disabled)
            }

            handler.trackingEventNotifier.notifyEvent(InternalTrackingOptOut("adjust", installationOrSessionId))
            handler.trackingEventNotifier.notifyEvent(GdprConsentChangeEvent(updatedList, consentSdk = Sdks.ADJUST, consentValue = false))
        } catch (e: Throwable) {
            Hipster.d(e, "Error updating opted out sdks list").send()
        }
    }
}
