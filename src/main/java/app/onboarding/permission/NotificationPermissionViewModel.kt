/*
 * Reports the allow-button tap on the onboarding push-notification screen to analytics through the
 * injected TrackingEventProcessor.
 */
package app.onboarding.permission

import androidx.lifecycle.ViewModel
import analytics.ScreenName
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor

class NotificationPermissionViewModel(
    private val trackingEventNotifier: TrackingEventProcessor
) : ViewModel() {

    /**
     * Sends one element-action event per call, tagged with the onboarding push screen and the
     * element name "allow_button".
     */
    fun trackAllowClick() {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.OnboardingPushNotifications,
                element = "allow_button"
            )
        )
    }
}
