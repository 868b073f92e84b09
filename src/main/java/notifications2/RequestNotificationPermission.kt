/*
 * Handles the allow button on the favorites push-notification banner. It tracks the tap, suspends
 * while the system permission request runs, and tracks whether the user allowed or denied. It then
 * records a dismissal the same way the later button does: it saves the first-dismiss count once
 * and increments the dismiss count.
 */
package notifications2

import analytics.ScreenName
import app.tracking.event.ElementActionEvent
import app.permissions.EventUnsubscriber
import app.tracking2.TrackingEventProcessor
import com.taltatia.settings.PreferencesSettings
import identity.CountedLabel

class RequestNotificationPermission(
    private val requestNotificationPermissionUseCase: EventUnsubscriber,
    private val preferencesSettings: PreferencesSettings,
    private val sessionIdProvider: CountedLabel,
    private val trackingEventNotifier: TrackingEventProcessor,
) {

    suspend fun requestPermission() {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.FavoritesPushNotificationBanner,
                element = "allow_button",
            )
        )

        // Suspends until the request reports whether notification permission was granted.
        val isGranted = requestNotificationPermissionUseCase.requestPermission()

        // The element name reflects the user's answer in the system dialog.
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.NotificationSystemPermissionDialog,
                element = if (isGranted) "allow_notification_button" else "deny_notification_button",
            )
        )

        // A dismissal is recorded whether or not permission was granted.
        if (preferencesSettings.favoritesPushNotificationFirstDismissOnSession == null) {
            preferencesSettings.favoritesPushNotificationFirstDismissOnSession = sessionIdProvider.count
        }
        preferencesSettings.favoritesPushNotificationDismissCount += 1
    }
}
