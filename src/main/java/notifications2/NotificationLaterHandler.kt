/*
 * Handles a tap on the later button of the favorites push-notification banner. It tracks the tap,
 * saves the count from sessionIdProvider the first time the banner is dismissed, and increments
 * the dismiss count each time.
 */
package notifications2

import analytics.ScreenName
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor
import com.taltatia.settings.PreferencesSettings
import identity.CountedLabel

class NotificationLaterHandler(
    private val preferencesSettings: PreferencesSettings,
    private val sessionIdProvider: CountedLabel,
    private val trackingEventNotifier: TrackingEventProcessor,
) {

    fun onLaterClicked() {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.FavoritesPushNotificationBanner,
                element = "later_button",
            )
        )

        // Only the first dismissal writes this, and later taps keep the original value.
        if (preferencesSettings.favoritesPushNotificationFirstDismissOnSession == null) {
            preferencesSettings.favoritesPushNotificationFirstDismissOnSession = sessionIdProvider.count
        }
        preferencesSettings.favoritesPushNotificationDismissCount += 1
    }
}
