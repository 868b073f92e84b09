/*
 * Zendesk counterpart of the Firebase opt-in: saves the Zendesk opt-in state, re-initialises third
 * parties, opts the Zendesk wrapper in, confirms with a toast, and emits an opt-in event and then
 * a consent-change event. A failure at any step skips every later step and is only logged.
 */
package com.taltatia.zenrorix.tracking

import android.app.Activity
import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.onboarding.gdpr.Sdks
import com.taltatia.zenrorix.tracking.events.GdprConsentChangeEvent
import com.taltatia.zenrorix.tracking.events.InternalTrackingOptIn
import fr.taltatia.android.R
import kotlinx.coroutines.withContext

internal suspend fun OptOutHandlerImpl.handleZendeskOptIn(activity: Activity) {
    try {
        val addedSdk = thirdPartyOptInStateRepository
            .updateThirdPartyOptInState(Sdks.ZENDESK.id, true)
        thirdPartyManager.initThirdParties()

        zendesk.optIn()

        // Indicate to the user we have opt in now!
        withContext(coroutineContextProvider.Main) {
            showToast(activity, R.string.zendesk_enabled)
        }

        trackingEventNotifier.notifyEvent(
            InternalTrackingOptIn(
                "zendesk"
            )
        )

        // The null second argument and the true flag match the Firebase opt-in event.
        trackingEventNotifier.notifyEvent(
            GdprConsentChangeEvent(
                addedSdk,
                null,
                Sdks.ZENDESK,
                true
            )
        )
    } catch (throwable: Throwable) {
        Hipster.d(throwable, "Error updating opted out sdks list").send()
    }
}
