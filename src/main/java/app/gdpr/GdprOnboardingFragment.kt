package app.gdpr

import app.onboarding.OnboardingConsentViewModel
import app.privacy.ui.GdprDialogFragment
import app.screen.ComposeScreen
import app.screen.PreferenceKey
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class GdprOnboardingFragment : GdprDialogFragment<OnboardingConsentViewModel>(), ComposeScreen {

    /**
     * Scoped to the activity, so this dialog shares one OnboardingConsentViewModel with that
     * activity.
     */
    override val presenter3 by activityViewModel<OnboardingConsentViewModel>()

    override val gdprConsentPref: PreferenceKey = preference("onboarding_gdpr_consent")
}
