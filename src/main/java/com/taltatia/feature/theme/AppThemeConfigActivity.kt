package com.taltatia.feature.theme

import androidx.compose.runtime.Composable
import app.base.ComposeActivity
import screen.ComposeScreen
import app.theme.AppThemeConfigScreen

/**
 * Activity that hosts the AppThemeConfigScreen.
 */
class AppThemeConfigActivity : ComposeActivity(), ComposeScreen {

    override val themeSettings = createSettings("theme_settings")

    @Composable
    override fun onContent() = AppThemeConfigScreen(
        onBack = { finish() }
    )

}
