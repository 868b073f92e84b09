/*
 * Reverses the Zendesk opt-in: the stored state is set to false, third parties are re-initialised,
 * the Zendesk wrapper opts out, a toast confirms, and opt-out and consent-change events follow.
 * The steps run strictly in sequence, and any throwable stops the rest while leaving earlier
 * effects in place.
 */
package com.taltatia.zenrorix.tracking

import android.app.Activity
import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.onboarding.gdpr.Sdks
import com.taltatia.zenrorix.tracking.events.GdprConsentChangeEvent
import com.taltatia.zenrorix.tracking.events.InternalTrackingOptOut
import fr.taltatia.android.R
import kotlinx.coroutines.withContext

internal suspend fun OptOutHandlerImpl.handleZendeskOptOut(
    activity: Activity,
    installationOrSessionId: String
) {
    try {
        val removedSdk = thirdPartyOptInStateRepository
            .updateThirdPartyOptInState(Sdks.ZENDESK.id, false)
        thirdPartyManager.initThirdParties()

        zendesk.optOut()

        // Indicate to the user we have opt out!
        withContext(coroutineContextProvider.Main) {
            showToast(activity, R.string.zendesk_disabled)
        }

        // Unlike the opt-in event, the opt-out event also carries the caller-supplied installation
        // or session id.
        trackingEventNotifier.notifyEvent(
            InternalTrackingOptOut(
                "zendesk",
                installationOrSessionId
            )
        )


        trackingEventNotifier.notifyEvent(
            GdprConsentChangeEvent(
                removedSdk, null, Sdks.ZENDESK, true
            )
        )
    } catch (throwable: Throwable) {
        Hipster.d(throwable, "Error updating opted out sdks list").send()
    }
}
