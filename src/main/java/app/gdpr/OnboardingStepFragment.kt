/*
 * Declares the onboarding privacy-options screen on PrivacyOptionsFragment, with the same
 * Onboarding screen name as the intro fragment and the activity-scoped OnboardingConsentViewModel
 * as presenter2.
 */
package app.gdpr

import app.gdpr2.GdprType
import app.onboarding.OnboardingConsentViewModel
import app.privacy.ui.PrivacyOptionsFragment
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import app.tracking4.toScreenName
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class OnboardingStepFragment : PrivacyOptionsFragment<OnboardingConsentViewModel>(), ComposeScreen {
    override val component: PreferenceKey = createFullScreen(GdprType.Onboarding.toScreenName())

    override val presenter2 by activityViewModel<OnboardingConsentViewModel>()
}
