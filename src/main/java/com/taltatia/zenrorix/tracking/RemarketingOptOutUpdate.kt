/*
 * Stores a remarketing opt-out, then reinitialises third parties, runs the reject use case and
 * sends a consent change event. Any failure is logged and sent, and the steps after it are
 * skipped.
 */
package com.taltatia.zenrorix.tracking

import android.app.Activity

import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.onboarding.gdpr.Sdks
import com.taltatia.zenrorix.tracking.events.GdprConsentChangeEvent

import kotlinx.coroutines.withContext

class RemarketingOptOutUpdate (
    private val handler: OptOutHandlerImpl,
    private val activity: Activity
){

    suspend fun run() {
        try {
            // Passing false records the opt-out, and the result becomes the event's sdkList,
            // paired with consentValue false.
            val newOptOut = handler.thirdPartyOptInStateRepository.updateThirdPartyOptInState(Sdks.REMARKETING.id, false)

            handler.thirdPartyManager.initThirdParties()
            handler.trackRejectRemarketingConsentChangeUseCase.run()

            handler.trackingEventNotifier.notifyEvent(GdprConsentChangeEvent(sdkList = newOptOut, consentSdk = Sdks.REMARKETING, consentValue = false))

            // The toast comes last, so it appears only if every earlier step succeeded.
            withContext(handler.coroutineContextProvider.Main) { RemarketingOptOutToast(handler, activity).execute() }

        } catch (t: Throwable) {
            Hipster.d(t, "Error updating opted out sdks list")
                .send()
        }
    }
}
