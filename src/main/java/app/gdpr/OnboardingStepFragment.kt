package app.gdpr

import app.gdpr2.GdprType
import app.onboarding.OnboardingConsentViewModel
import app.privacy.ui.PrivacyOptionsFragment
import app.screen.ComposeScreen
import app.screen.PreferenceKey
import app.tracking.screen.toScreenName
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class OnboardingStepFragment : PrivacyOptionsFragment<OnboardingConsentViewModel>(), ComposeScreen {
    /**
     * Same screen key as OnboardingIntroFragment.
     */
    private val screenTracker = toScreenName(GdprType.Onboarding).createStringResource()

    override fun getScreenKey(): PreferenceKey = screenTracker

    /**
     * Activity-scoped, so all onboarding fragments in the activity share one consent view model.
     */
    override val presenter2 by activityViewModel<OnboardingConsentViewModel>()
}
