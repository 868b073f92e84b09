/*
 * Turns Firebase consent off in one suspend call, running every step through the shared
 * OptOutHandlerImpl: its repository, third-party manager, context provider, toast helper and event
 * notifier. The states returned by the repository update feed the consent-change event, so the
 * update has to come first.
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
 * Stores the Firebase opt-out, re-initialises the third parties, shows a toast on the
 * main context and then reports the change.
 */
internal class FirebaseOptOutTask(private val optOutHandler: OptOutHandlerImpl, private val activity: Activity, private val installationOrSessionId: String) {

    suspend operator fun invoke() {
        try {
            val optInStates = optOutHandler.thirdPartyOptInStateRepository.updateThirdPartyOptInState(Sdks.FIREBASE.id, false)
            optOutHandler.thirdPartyManager.initThirdParties()
            // Only the toast moves to the main context; the other steps run on the caller's
            // context.
            withContext(optOutHandler.coroutineContextProvider.Main) {
                optOutHandler.showToast(activity, R.string.firebase_disabled)
            }
            optOutHandler.trackingEventNotifier.notifyEvent(InternalTrackingOptOut("firebase", installationOrSessionId))
            optOutHandler.trackingEventNotifier.notifyEvent(GdprConsentChangeEvent(optInStates, consentSdk = Sdks.FIREBASE, consentValue = false))
        } catch (e: Throwable) {
            // Any throw is logged and sent, and the later steps are skipped, so a failed toast
            // means neither event is notified.
            Hipster.d(e, "Error updating opted out sdks list").send()
        }
    }
}
