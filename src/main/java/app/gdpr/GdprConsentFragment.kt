/*
 * Shows the onboarding GDPR consent screen: it inflates a view-binding layout, fills the body with
 * HTML whose tapped links go to handleLink, and wires the accept-all, personalize and reject-all
 * buttons to view model calls. The view model is activity-scoped and loads preferences when the
 * fragment is created, before its view exists.
 */
package app.gdpr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.gdpr.databinding.GdprConsentBinding
import de.zenrorix.android.R
import app.onboarding.OnboardingConsentViewModel
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import app.ui.compose.KoinFragment
import app.ui.setDebouncedClickListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import text.setHtmlWithLinks

internal class GdprConsentFragment : KoinFragment(), ComposeScreen {
    override val component: PreferenceKey = createFullScreen("onboarding_gdpr_consent")
    private val viewModel by activityViewModel<OnboardingConsentViewModel>()

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: GdprConsentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadPreferences()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = GdprConsentBinding.inflate(inflater, container, false)
        // Must follow the inflate above, since bindViews reads the binding.
        bindViews()
        return binding.root
    }

    private fun bindViews() = with(binding) {
        gdprBody.setHtmlWithLinks(
            text = getString(R.string.gdpr_consent_body),
        ) { link -> viewModel.handleLink(link) }
        acceptAll.setDebouncedClickListener {
            viewModel.openDataProcessors()
        }
        personalize.setDebouncedClickListener {
            viewModel.openSettings()
        }
        rejectAll.setDebouncedClickListener {
            viewModel.denyAllConsent()
        }
    }
}
