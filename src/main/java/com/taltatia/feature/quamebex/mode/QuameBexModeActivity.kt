/*
 * Hosts ModeSwitchScreen as Compose content under preference key "brochure_view_mode_settings",
 * finishing the activity when the screen invokes its callback.
 */
package com.taltatia.feature.quamebex.mode

import androidx.compose.runtime.Composable
import app.base.ComposeActivity
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import modeswitch.ModeSwitchScreen

class QuameBexModeActivity : ComposeActivity(), ComposeScreen {

    override val component: PreferenceKey = createFullScreen("brochure_view_mode_settings")

    @Composable
    override fun Content() {
        ModeSwitchScreen { finish() }
    }
}
