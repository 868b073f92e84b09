/*
 * Tracks a "personalize" action on the GDPR update screen, then stores the current privacy policy
 * version in trackingSettings. Unlike the data processor path, it changes no preferences.
 */
package consent

import settings.TrackingSettings
import analytics.ScreenName
import app.language4.AppConfig
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor

internal class PersonalizationConsentUpdater(
    private val trackingSettings: TrackingSettings,
    private val appConfig: AppConfig,
    private val trackingEventNotifier: TrackingEventProcessor,
) {

    fun sendPersonalizeUpdate() {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.GdprUpdate,
                element = "personalize",
            )
        )
        trackingSettings.gdprVersion = appConfig.privacyPolicyVersion
    }
}
