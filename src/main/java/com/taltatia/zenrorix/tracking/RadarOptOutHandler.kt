package com.taltatia.zenrorix.tracking

import android.app.Activity
import com.taltatia.common.log.Hipster
import com.taltatia.common.toasts.StyledToastWrapper
import com.taltatia.zenrorix.onboarding.gdpr.Sdks
import com.taltatia.zenrorix.tracking.events.GdprConsentChangeEvent
import com.taltatia.zenrorix.tracking.events.InternalTrackingOptOut
import kotlinx.coroutines.withContext

/**
 * Opts the user out of Radar: stores the new opt-in state, re-initialises the third parties,
 * tracks the change and shows a toast on the main thread.
 *
 * Errors are logged and not rethrown.
 */
class RadarOptOutHandler(
    private val optOutHandler: OptOutHandlerImpl,
    private val installationOrSessionId: String,
    private val activity: Activity,
) {

    suspend fun execute() {
        try {
            // Passing false stores Radar as opted out, which matches optedOut = true in the
            // consent event below. The returned list of opted-out SDKs goes into that event.
            val optedOutSdksList = optOutHandler.thirdPartyOptInStateRepository
                    .updateThirdPartyOptInState(Sdks.RADAR.id, false)
            optOutHandler.thirdPartyManager.initThirdParties()
            // Only the opt-out event carries installationOrSessionId. The opt-in event sends just
            // the SDK name.
            optOutHandler.trackingEventNotifier.notifyEvent(InternalTrackingOptOut("radar", installationOrSessionId))
            optOutHandler.trackingEventNotifier.notifyEvent(
                GdprConsentChangeEvent(optedOutSdksList, consentSdk = Sdks.RADAR, consentValue = false)
            )
            // This is reached only if every step above succeeded. Any Throwable skips the toast
            // and is only logged.
            withContext(optOutHandler.coroutineContextProvider.Main) {
                StyledToastWrapper.showText(
                    activity,
                    fr.taltatia.android.R.string.radar_geofences_disabled,
                    StyledToastWrapper.Duration.LONG
                )
            }
        } catch (e: Throwable) {
            Hipster.d(e, "Error updating opted out sdks list").send()
        }
    }
}
