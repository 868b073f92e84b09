/*
 * Turns Localytics consent off through the shared OptOutHandlerImpl. Unlike the other two tasks,
 * it notifies both events before the toast, so a toast failure still leaves the change reported.
 * The states returned by the repository update feed the consent-change event.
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
 * Stores the Localytics opt-out, re-initialises the third parties, reports the change
 * and then shows a toast on the main context.
 */
internal class LocalyticsOptOutTask(private val optOutHandler: OptOutHandlerImpl, private val installationOrSessionId: String, private val activity: Activity) {

    suspend operator fun invoke() {
        try {
            val optInStates = optOutHandler.thirdPartyOptInStateRepository.updateThirdPartyOptInState(Sdks.LOCALYTICS.id, false)
            optOutHandler.thirdPartyManager.initThirdParties()
            // The opt-out event carries the id given to the constructor along with the SDK name.
            optOutHandler.trackingEventNotifier.notifyEvent(InternalTrackingOptOut("localytics", installationOrSessionId))
            optOutHandler.trackingEventNotifier.notifyEvent(GdprConsentChangeEvent(optInStates, consentSdk = Sdks.LOCALYTICS, consentValue = false))
            withContext(optOutHandler.coroutineContextProvider.Main) {
                optOutHandler.showToast(activity, R.string.localytics_analytics_disabled)
            }
        } catch (e: Throwable) {
            // Any throw is logged and sent, and the steps after the failing one are skipped.
            Hipster.d(e, "Error updating opted out sdks list").send()
        }
    }
}
