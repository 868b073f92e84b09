/*
 * Records a user's opt-out from AppNexus. It first stores the SDK's opt-in state as false, then
 * re-runs third-party initialisation and shows a toast on the main context. Finally it sends an
 * internal opt-out event and a GDPR consent-change event. Every collaborator comes from
 * optOutHandler, and all steps run in order inside one try, so a failure at any step logs and
 * skips the steps after it.
 */
package com.taltatia.zenrorix.tracking

import android.app.Activity

import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.onboarding.gdpr.Sdks
import com.taltatia.zenrorix.tracking.events.GdprConsentChangeEvent
import com.taltatia.zenrorix.tracking.events.InternalTrackingOptOut

import kotlinx.coroutines.withContext

internal class AppNexusOptOutUpdate(
    private val optOutHandler: OptOutHandlerImpl,
    private val activity: Activity,
    private val installationOrSessionId: String
) {

    suspend fun run() {
        try {

            // The list returned here is passed on as sdkList in the consent-change event below.
            val optOutSdks = optOutHandler.thirdPartyOptInStateRepository.updateThirdPartyOptInState(
                Sdks.APPNEXUS.id,
                false
            )

            optOutHandler.thirdPartyManager.initThirdParties()

            // The toast runs in the handler's Main context, and execution then returns to the
            // caller's context for the notifications.
            withContext(optOutHandler.coroutineContextProvider.Main) {
                optOutHandler.showAppNexusDisabledToast(activity)
            }
            optOutHandler.trackingEventNotifier.notifyEvent(
                InternalTrackingOptOut(ThirdPartyLibraries.APPNEXUS, installationOrSessionId)
            )

            val gdprConsentChangeEvent = GdprConsentChangeEvent(
                sdkList = optOutSdks,
                consentSdk = Sdks.APPNEXUS,
                consentValue = false
            )
            optOutHandler.trackingEventNotifier.notifyEvent(gdprConsentChangeEvent)

        } catch (ex: Throwable) {
            // Errors are only logged at debug level and never rethrown, so run() always completes
            // normally.
            Hipster.d(ex, "Error updating opted out sdks list").send()
        }
    }
}
