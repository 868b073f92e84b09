/*
 * Turns Firebase consent on after a user opt-in. The repository state is written first, third
 * parties are re-initialised, the Firebase wrapper opts in, a toast confirms on the main
 * dispatcher, then two tracking events go out. Any throwable stops the remaining steps and is only
 * logged, so a state that was already saved is kept.
 */
package com.taltatia.zenrorix.tracking

import android.app.Activity
import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.onboarding.gdpr.Sdks
import com.taltatia.zenrorix.tracking.events.GdprConsentChangeEvent
import com.taltatia.zenrorix.tracking.events.InternalTrackingOptIn
import fr.taltatia.android.R
import kotlinx.coroutines.withContext

internal suspend fun OptOutHandlerImpl.handleFirebaseOptIn(activity: Activity) {
    try {
        val addedSdk = thirdPartyOptInStateRepository
            .updateThirdPartyOptInState(Sdks.FIREBASE.id, true)
        thirdPartyManager.initThirdParties()

        // Similar to `OptOutHandlerImpl.handleZendeskOptIn` and other
        // `OptOutHandlerImpl` `OptIn` implementations. What this call does
        // exactly depends on the SDK / Service.
        firebase.optIn()
        // Toasts are UI work, hence the switch to the main dispatcher.
        withContext(coroutineContextProvider.Main) {
            showToast(activity, R.string.firebase_enabled)
        }

        trackingEventNotifier.notifyEvent(
            InternalTrackingOptIn(
                "firebase"
            )
        )

        trackingEventNotifier.notifyEvent(GdprConsentChangeEvent(
            addedSdk,
            null,
            Sdks.FIREBASE,
            true
        ))
    } catch (throwable: Throwable) {
        Hipster.d(throwable, "Error updating opted out sdks list").send()
    }
}
