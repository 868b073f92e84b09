/*
 * Hosts the debug screen and maps its three callbacks to activity actions: closing the activity,
 * navigating to the "debugabtest" deeplink through navHost, and sharing debug info that the view
 * model builds.
 */
package com.taltatia.feature.debug

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import app.base.ComposeActivity
import app.debugmenu.DebugMenuViewModel
import debug.ui.DebugScreen
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class DebugInfoActivity : ComposeActivity() {

    private val viewModel: DebugMenuViewModel by viewModel()

    private fun finishScreen() {
        finish()
    }

    private fun openDebugAbTest() {
        navHost.navigateToDeeplink("debugabtest")
    }

    private fun shareDebugInfo() {
        // The share intent is built inside a coroutine tied to the activity lifecycle, so the work
        // stops if the activity is destroyed before the chooser opens; the chooser is shown with
        // no title.
        lifecycleScope.launch {
            val shareIntent = viewModel.createShareIntent()
            startActivity(Intent.createChooser(shareIntent, null))
        }
    }

    @Composable
    override fun Content() {
        DebugScreen(
            onBackButtonClick = { finishScreen() },
            onFlagClick = { openDebugAbTest() },
            onShareClick = { shareDebugInfo() },
        )
    }
}
