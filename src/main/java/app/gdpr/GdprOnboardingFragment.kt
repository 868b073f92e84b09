/*
 * Shows the onboarding GDPR consent screen full-screen under the key "onboarding_gdpr_consent",
 * with a view model shared across the host activity.
 */
package app.gdpr

import app.onboarding.OnboardingConsentViewModel
import app.privacy.ui.GdprDialogFragment
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class GdprOnboardingFragment : GdprDialogFragment<OnboardingConsentViewModel>(), ComposeScreen {

    override val presenter3 by activityViewModel<OnboardingConsentViewModel>()

    override val component: PreferenceKey = createFullScreen("onboarding_gdpr_consent")
}
