/*
 * Renders the location screen for a LocationViewModel shared with the host activity and turns the
 * view model's dialog events into UI. A message event becomes a short snackbar, and OpenSettings
 * opens a permission dialog whose positive action leads to this app's page in system settings. The
 * tracked screen key is read from the view model each time component is accessed. On a fresh start
 * with no saved state, the fragment triggers an empty city search.
 */
package com.taltatia.feature.location

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import app.location.compose.LocationScreen
import app.ui.compose.BaseComposeFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import feedback.FeedbackDisplay
import feedback.FeedbackDuration
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.inject
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import strings.StringRes

public class LocationFragment : BaseComposeFragment(), ComposeScreen {
    /**
     * activityViewModel returns the same instance that LocationActivity collects navigation events
     * from, so a Done state raised through this screen reaches the activity.
     */
    private val viewModel: LocationViewModel by activityViewModel()
    private val snackbar by inject<FeedbackDisplay>()

    public companion object {
        public fun newInstance(): LocationFragment = LocationFragment()
    }

    override val component: PreferenceKey
        get() = viewModel.currentTrackingScreen

    @Composable
    override fun Content() {
        LocationScreen(viewModel)
    }

    override fun onViewReady() {
        val dialogEvents = viewModel.dialogEvents
        lifecycleScope.launch {
            dialogEvents.collect { event ->
                when (event) {
                    is LocationDialog.Message -> showErrorSnackbar(event.messageRes)
                    LocationDialog.OpenSettings -> showPermissionDialog()
                }
            }
        }

        // Start with an empty search when there is no saved state.
        if (getSavedState() == null) {
            viewModel.searchCity("")
        }
    }

    private fun showErrorSnackbar(error: Int) {
        snackbar.showFeedback(error, duration = FeedbackDuration.SHORT)
    }

    private fun showPermissionDialog() {
        MaterialAlertDialogBuilder(requireActivity())
            .setCancelable(true)
            .setTitle(StringRes.location_warning_access_required_title)
            .setMessage(StringRes.location_warning_access_required_message)
            .setPositiveButton(StringRes.location_warning_access_required_positive_action) { _, _ -> openAppSettings() }
            .setNegativeButton(StringRes.location_warning_access_required_negative_action) { dialog, _ -> dialog.cancel() }
            .create()
            .show()
    }

    private fun openAppSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", requireActivity().packageName, null)
        ).apply {
            // NEW_TASK starts the settings page in a separate task instead of on top of this app's
            // back stack.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }
}
