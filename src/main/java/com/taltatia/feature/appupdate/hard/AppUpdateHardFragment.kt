/*
 * Shows the title, message, image and button text of the hard update info stored in its arguments,
 * and hands the update button to a view model built from that same info. It must be created
 * through newInstance, because the arguments are read with a non-null assertion. When the view
 * model emits any action, the fragment finishes every activity of its task affinity.
 */
package com.taltatia.feature.appupdate.hard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.util.getParcelableCompat
import databinding.FragmentAppUpdateHardBinding
import app.brochure9.AppUpdateInfo.Hard as AppUpdateInfo
import app.ui.compose.KoinFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.screen2.ComposeScreen
import app.ui.setDebouncedClickListener
import app.update.AppUpdateViewModel

class AppUpdateHardFragment : KoinFragment(), ComposeScreen {
    private lateinit var binding: FragmentAppUpdateHardBinding

    override val component = createFullScreen("update_prompt_hard")

    /**
     * The parsed update info is passed as the Koin parameter. Because appUpdateData is lazy, the
     * arguments are read on first access, here or in onCreateView.
     */
    private val viewModel: AppUpdateViewModel by viewModel { parametersOf(appUpdateData) }
    private val appUpdateData by lazy { readAppUpdateArgs() }

    /**
     * Throws if the fragment has no arguments, or if the "appUpdate" entry is missing or of
     * another type.
     */
    private fun readAppUpdateArgs() =
        requireArguments().getParcelableCompat("appUpdate", AppUpdateInfo::class.java)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAppUpdateHardBinding.inflate(inflater)
        binding.appUpdateUpdateButton.setDebouncedClickListener {
            // Each tap that the listener lets through asks the view model to start the update.
            viewModel.update()
        }

        binding.titleView.text = appUpdateData.title
        binding.descriptionView.text = appUpdateData.message
        binding.imageView.image = appUpdateData.image
        binding.appUpdateUpdateButton.text = appUpdateData.actionButtonText

        // Observed with the fragment itself as lifecycle owner. Any emitted action, whatever its
        // value, finishes this activity and all activities below it with the same affinity.
        viewModel.actions.observe(this) {
            requireActivity().finishAffinity()
        }

        return binding.root
    }

    companion object Factory {
        fun newInstance(appUpdate: AppUpdateInfo) = AppUpdateHardFragment().apply {
            // This key must match the one read in readAppUpdateArgs.
            arguments = bundleOf("appUpdate" to appUpdate)
        }
    }
}
