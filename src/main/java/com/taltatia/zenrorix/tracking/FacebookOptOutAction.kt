/*
 * Stores the Facebook opt-out, re-initialises third parties and sends the opt-out and GDPR consent
 * events before showing the toast. Any Throwable is logged and swallowed, so callers never see a
 * failure.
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
 * Opt out from Facebook tracking.
 */
internal class FacebookOptOutAction(
    private val handler: OptOutHandlerImpl,
    private val installationOrSessionId: String,
    private val activity: Activity,
) {

    suspend fun run() {
        try {
            // The returned list becomes the consent list of the GDPR event below.
            val updatedList = handler.thirdPartyOptInStateRepository.updateThirdPartyOptInState(Sdks.FACEBOOK.id, false)
            handler.thirdPartyManager.initThirdParties()

            // Events go out before the toast here, so a toast failure cannot stop them, but a
            // notifier failure skips the toast.
            handler.trackingEventNotifier.notifyEvent(InternalTrackingOptOut("facebook", installationOrSessionId))
            handler.trackingEventNotifier.notifyEvent(GdprConsentChangeEvent(updatedList, consentSdk = Sdks.FACEBOOK, consentValue = false))

            withContext(handler.coroutineContextProvider.Main) {
                handler.showToast(activity, R.string.facebook_analytics_disabled)
            }

        } catch (e: Throwable) {
            Hipster.d(e, "Error updating opted out sdks list").send()
        }
    }
}
