/*
 * Base onboarding consent screen shared by several view model types. onCreate asks the view model
 * to load the SDK list, and onCreateView inflates the layout and wires its buttons and privacy
 * link to view model callbacks. The binding is lateinit, so it may only be touched from
 * onCreateView onward.
 */
package com.taltatia.zenrorix.commongdpr.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.taltatia.zenrorix.architecture.BaseMvvmFragment
import com.taltatia.zenrorix.commongdpr.viewmodels.BaseGdprViewModel
import de.zenrorix.android.databinding.OnboardingGdprBinding
import fr.taltatia.android.R

abstract class BaseGdprFragment<T : BaseGdprViewModel> : BaseMvvmFragment<T>() {
    private lateinit var binding: OnboardingGdprBinding

    // region view
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onCreateView, so the list is not reloaded when the view
        // alone is recreated, for example on return from the back stack.
        viewModel.loadSdkList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passes false because the fragment manager attaches the returned root itself.
        binding = OnboardingGdprBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    // endregion

    // region methods

    private fun setupViews() {
        binding.gdprContinueButton.setOnClickListener { viewModel.onGdprContinueClicked() }
        binding.gdprPersonalizeButton.setOnClickListener { viewModel.onGdprPersonalizeClicked() }
        // The string resource holds HTML markup, which is rendered into styled text instead of
        // being shown raw.
        binding.gdprPrivacyPage.text = HtmlCompat.fromHtml(
            getString(R.string.gdpr_welcome_privacy_link),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.gdprPrivacyPage.setOnClickListener { viewModel.onGdprPrivacyPageClicked() }
    }

    // endregion
}
