/*
 * Turns Localytics consent on through the shared OptOutHandlerImpl, using its repository,
 * third-party manager, context provider, toast helper and event notifier. The states returned by
 * the repository update are passed into the consent-change event.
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
 * Stores the Localytics opt-in, re-initialises the third parties, shows a toast on the
 * main context and then reports the change.
 */
internal class LocalyticsOptInTask(private val optOutHandler: OptOutHandlerImpl, private val activity: Activity) {

    suspend operator fun invoke() {
        try {
            val optInStates = optOutHandler.thirdPartyOptInStateRepository.updateThirdPartyOptInState(Sdks.LOCALYTICS.id, true)
            optOutHandler.thirdPartyManager.initThirdParties()
            withContext(optOutHandler.coroutineContextProvider.Main) {
                optOutHandler.showToast(activity, R.string.localytics_analytics_enabled)
            }
            // Unlike the opt-out events, the opt-in event carries only the SDK name and no
            // installation or session id.
            optOutHandler.trackingEventNotifier.notifyEvent(InternalTrackingOptIn("localytics"))
            optOutHandler.trackingEventNotifier.notifyEvent(GdprConsentChangeEvent(optInStates, consentSdk = Sdks.LOCALYTICS, consentValue = true))
        } catch (e: Throwable) {
            // Any throw is logged and sent, and the later steps are skipped, including both events
            // if the toast fails.
            Hipster.d(e, "Error updating opted out sdks list").send()
        }
    }
}
