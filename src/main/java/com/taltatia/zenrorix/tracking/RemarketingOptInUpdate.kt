/*
 * Stores a remarketing opt-in, then reinitialises third parties, runs the accept use case and
 * sends a consent change event. Any failure is logged and sent, and the steps after it are
 * skipped.
 */
package com.taltatia.zenrorix.tracking

import android.app.Activity

import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.onboarding.gdpr.Sdks
import com.taltatia.zenrorix.tracking.events.GdprConsentChangeEvent

import kotlinx.coroutines.withContext

class RemarketingOptInUpdate (
        private val handler: OptOutHandlerImpl,
        private val activity: Activity
){

    suspend fun run() {
        try {
            // The result of this update becomes the event's sdkList, paired with consentValue
            // true.
            val newOptIn = handler.thirdPartyOptInStateRepository.updateThirdPartyOptInState(Sdks.REMARKETING.id, true)

            handler.thirdPartyManager.initThirdParties()
            handler.trackAcceptRemarketingConsentChangeUseCase.run()

            handler.trackingEventNotifier.notifyEvent(GdprConsentChangeEvent(sdkList = newOptIn, consentSdk = Sdks.REMARKETING, consentValue = true))

            // The toast comes last here, so it appears only if every earlier step succeeded.
            withContext(handler.coroutineContextProvider.Main) { RemarketingOptInToast(handler, activity).run() }

        } catch (t: Throwable) {
            Hipster.d(t, "Error updating opted out sdks list")
                    .send()
        }
    }
}
