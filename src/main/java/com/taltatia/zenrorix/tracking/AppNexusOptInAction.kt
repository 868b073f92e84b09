/*
 * Stores an opt-in for App Nexus. Once that succeeds, it re-initialises third parties, confirms
 * with a toast on the Main context and reports the change through two tracking events.
 */
package com.taltatia.zenrorix.tracking

import android.app.Activity
import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.onboarding.gdpr.Sdks
import com.taltatia.zenrorix.tracking.events.GdprConsentChangeEvent
import com.taltatia.zenrorix.tracking.events.InternalTrackingOptIn
import fr.taltatia.android.R
import kotlinx.coroutines.withContext

/**
 * Opt in for App Nexus.
 */
internal class AppNexusOptInAction(
    private val handler: OptOutHandlerImpl,
    private val activity: Activity
) {

    suspend fun run() {
        try {
            val updatedList = handler.thirdPartyOptInStateRepository.updateThirdPartyOptInState(Sdks.APPNEXUS.id, true)
            handler.thirdPartyManager.initThirdParties()

            withContext(handler.coroutineContextProvider.Main) {
                handler.showToast(activity, R.string.appnexus_enabled)
            }

            // Unlike the opt-out events, this one carries no installation or session id.
            handler.trackingEventNotifier.notifyEvent(InternalTrackingOptIn("appnexus"))
            handler.trackingEventNotifier.notifyEvent(GdprConsentChangeEvent(updatedList, consentSdk = Sdks.APPNEXUS, consentValue = true))
        } catch (e: Throwable) {
            // A Throwable from any step, the toast included, skips the later steps and is logged
            // rather than rethrown.
            Hipster.d(e, "Error updating opted out sdks list").send()
        }
    }
}
