/*
 * Shows the theme configuration screen as a full-screen Compose activity built from the
 * "theme_settings" key, and the screen's back button finishes the activity.
 */
package com.taltatia.feature.theme

import androidx.compose.runtime.Composable
import app.base.ComposeActivity
import app.screen2.ComposeScreen
import app.theme.AppThemeConfigScreen

/**
 * Activity that hosts the AppThemeConfigScreen.
 */
class AppThemeConfigActivity : ComposeActivity(), ComposeScreen {

    override val component = createFullScreen("theme_settings")

    @Composable
    override fun Content() = AppThemeConfigScreen(
        onBackButtonClick = { finish() }
    )

}
