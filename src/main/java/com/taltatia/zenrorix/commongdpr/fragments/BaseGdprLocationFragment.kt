/*
 * Base location consent screen. Each button first tells the view model to opt in or out, then
 * calls the matching subclass hook. The binding is protected so that subclasses can reach the
 * views from these hooks.
 */
package com.taltatia.zenrorix.commongdpr.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.taltatia.zenrorix.architecture.BaseMvvmFragment
import com.taltatia.zenrorix.commongdpr.viewmodels.BaseLocationViewModel
import com.taltatia.zenrorix.tracking.screen.TrackableScreen
import de.zenrorix.android.databinding.FragmentGdprLocationBinding
import fr.taltatia.android.R

abstract class BaseGdprLocationFragment<T : BaseLocationViewModel> : BaseMvvmFragment<T>(),
    TrackableScreen {
    protected lateinit var binding: FragmentGdprLocationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentGdprLocationBinding.inflate(inflater, container, false)
        // The view model is called before the hook, so the hook runs after the opt-in request has
        // already been made.
        binding.btnAcceptLocation.setOnClickListener {
            viewModel.optInLocation()
            onAcceptClicked()
        }
        binding.btnDenyLocation.setOnClickListener {
            viewModel.optOutLocation()
            onDenyClicked()
        }
        // Runs after both click listeners are attached, so a subclass setting its own listener
        // here replaces the defaults. It runs before the body text is set.
        beforeViewCreated()
        // Set after beforeViewCreated, so this HTML text replaces any text the hook put in this
        // view.
        binding.gdprLocationBodyText.text = HtmlCompat.fromHtml(
            getString(R.string.gdpr_geolocation_privacy_dialog_info_html),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        return binding.root
    }

    abstract fun onAcceptClicked()

    abstract fun onDenyClicked()

    abstract fun beforeViewCreated()
}
