package com.taltatia.zenrorix.tracking

import android.app.Activity
import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.onboarding.gdpr.Sdks
import com.taltatia.zenrorix.tracking.events.GdprConsentChangeEvent
import com.taltatia.zenrorix.tracking.events.InternalTrackingOptIn
import kotlinx.coroutines.withContext

/**
 * Opts the user back in to Facebook: stores the new opt-in state, re-initialises the third parties,
 * tracks the change and shows a toast on the main thread.
 *
 * Errors are logged and not rethrown.
 */
class FacebookOptInHandler(
    val optOutHandler: OptOutHandlerImpl,
    val activity: Activity,
) {

    suspend fun execute() {
        try {
            // Passing true stores Facebook as opted in. The returned list of opted-out SDKs is
            // what the consent event below reports.
            val optedOutSdksList = optOutHandler.thirdPartyOptInStateRepository
                    .updateThirdPartyOptInState(Sdks.FACEBOOK.id, true)
            // This runs only after the new state is stored. If it throws, the tracking events and
            // the toast are skipped.
            optOutHandler.thirdPartyManager.initThirdParties()
            optOutHandler.trackingEventNotifier.notifyEvent(InternalTrackingOptIn("facebook"))
            optOutHandler.trackingEventNotifier.notifyEvent(
                GdprConsentChangeEvent(optedOutSdksList, consentSdk = Sdks.FACEBOOK, consentValue = true)
            )
            // Showing the toast is UI work, so this switches to the main context.
            withContext(optOutHandler.coroutineContextProvider.Main) {
                FacebookOptInToast(this@FacebookOptInHandler).run()
            }
        } catch (e: Throwable) {
            Hipster.d(e, "Error updating opted out sdks list").send()
        }
    }
}
