package com.taltatia.zenrorix.tracking

import android.app.Activity
import com.taltatia.common.log.Hipster
import com.taltatia.common.toasts.StyledToastWrapper
import com.taltatia.zenrorix.onboarding.gdpr.Sdks
import com.taltatia.zenrorix.tracking.events.GdprConsentChangeEvent
import com.taltatia.zenrorix.tracking.events.InternalTrackingOptIn
import kotlinx.coroutines.withContext

/**
 * Opts the user back in to Radar: stores the new opt-in state, re-initialises the third parties,
 * tracks the change and shows a toast on the main thread.
 *
 * Errors are logged and not rethrown.
 */
class RadarOptInHandler(
    private val optOutHandler: OptOutHandlerImpl,
    private val activity: Activity,
) {

    suspend fun execute() {
        try {
            // Passing true stores Radar as opted in, which matches optedOut = false below. The
            // returned list feeds the consent event.
            val optedOutSdksList = optOutHandler.thirdPartyOptInStateRepository
                    .updateThirdPartyOptInState(Sdks.RADAR.id, true)
            // A failed state update throws before this line, so the third parties are never
            // re-initialised on failure.
            optOutHandler.thirdPartyManager.initThirdParties()
            optOutHandler.trackingEventNotifier.notifyEvent(InternalTrackingOptIn("radar"))
            optOutHandler.trackingEventNotifier.notifyEvent(
                GdprConsentChangeEvent(optedOutSdksList, consentSdk = Sdks.RADAR, consentValue = true)
            )
            // Showing the toast is UI work, so this switches to the main context.
            withContext(optOutHandler.coroutineContextProvider.Main) {
                StyledToastWrapper.showText(
                    activity,
                    fr.taltatia.android.R.string.radar_geofences_enabled,
                    StyledToastWrapper.Duration.LONG
                )
            }
        } catch (e: Throwable) {
            Hipster.d(e, "Error updating opted out sdks list").send()
        }
    }
}
