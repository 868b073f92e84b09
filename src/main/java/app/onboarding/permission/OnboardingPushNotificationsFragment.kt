package app.onboarding.permission

import androidx.compose.runtime.Composable
import app.ui.compose.BaseComposeFragment
import app.ui.preference.ComposeScreen

class OnboardingPushNotificationsFragment: BaseComposeFragment(),
    ComposeScreen {

    /**
     * Stored under the "onboarding_push_notifications" key and exposed through getPushSetting.
     */
    private val pushNotificationsSetting = createPreference("onboarding_push_notifications")

    companion object {
        fun create(): OnboardingPushNotificationsFragment = OnboardingPushNotificationsFragment()
    }

    @Composable
    override fun Content() {
        // The host activity gets the callback only if it implements PushPermissionListener;
        // otherwise null is passed.
        NotificationPermissionScreen(
            onFragmentCreated = activity as? PushPermissionListener,
        )
    }

    override fun onViewReady() {
        //no use
    }

    override fun getPushSetting() = pushNotificationsSetting
}
