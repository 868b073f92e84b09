/*
 * Shows the notification-permission onboarding screen in Compose and hands it the hosting activity
 * as its listener.
 */
package app.onboarding.permission

import androidx.compose.runtime.Composable
import app.ui.compose.BaseComposeFragment
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey

class OnboardingPushNotificationsFragment: BaseComposeFragment(),
    ComposeScreen {

    /**
     * Tracked as the "onboarding_push_notifications" screen.
     */
    override val component: PreferenceKey = createFullScreen("onboarding_push_notifications")

    companion object {
        fun create(): OnboardingPushNotificationsFragment = OnboardingPushNotificationsFragment()
    }

    @Composable
    override fun Content() {
        // The safe cast yields null when the activity does not implement PushPermissionListener,
        // and the screen then gets no listener.
        NotificationPermissionScreen(
            pushPermissionListener = activity as? PushPermissionListener,
        )
    }

    override fun onViewReady() {
        //no use
    }

}
