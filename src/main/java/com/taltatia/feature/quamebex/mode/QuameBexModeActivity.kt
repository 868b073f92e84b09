package com.taltatia.feature.quamebex.mode

import androidx.compose.runtime.Composable
import app.base.ComposeActivity
import screen.ComposeScreen
import screen.PreferenceKey
import viewmode.ModeSwitchScreen

class QuameBexModeActivity : ComposeActivity(), ComposeScreen {

    override val settings: PreferenceKey = createSettings("brochure_view_mode_settings")

    @Composable
    override fun Content() {
        // The callback passed to ModeSwitchScreen closes this activity.
        ModeSwitchScreen { finish() }
    }
}
