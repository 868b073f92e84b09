/*
 * Records an Adjust opt-in through the shared handler, then reinitialises third parties, shows the
 * Adjust toast, sends two tracking events and finally initialises Adjust. The steps run in order
 * inside one try, so a failure skips every later step and is only logged and sent.
 */
package com.taltatia.zenrorix.tracking

import android.app.Activity

import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.onboarding.gdpr.Sdks
import com.taltatia.zenrorix.tracking.events.GdprConsentChangeEvent
import com.taltatia.zenrorix.tracking.events.InternalTrackingOptIn

import kotlinx.coroutines.withContext

class AdjustOptInUpdate (
        private val handler: OptOutHandlerImpl,
        private val activity: Activity
){


    suspend fun run() {
        try {
            // The value returned by the repository becomes the sdkList of the consent event below.
            val newOptIn = handler.thirdPartyOptInStateRepository.updateThirdPartyOptInState(Sdks.ADJUST.id, true)

            handler.thirdPartyManager.initThirdParties()
            // The toast runs on the handler's Main context, and the coroutine then returns to its
            // previous context.
            withContext(handler.coroutineContextProvider.Main) { AdjustOptInToast(handler, activity).run() }
            handler.trackingEventNotifier.notifyEvent(InternalTrackingOptIn("adjust"))
            handler.trackingEventNotifier.notifyEvent(GdprConsentChangeEvent(sdkList = newOptIn, consentSdk = Sdks.ADJUST, consentValue = true))
            handler.adjustTracker.initAdjust(false)

        } catch (t: Throwable) {
            Hipster.d(t, "Error updating opted out sdks list")
                    .send()
        }
    }



}
