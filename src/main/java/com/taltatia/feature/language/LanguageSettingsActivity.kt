/*
 * Shows the language settings screen as a full-screen component keyed "language_selection" and
 * closes the activity when the screen's back button is pressed.
 */
package com.taltatia.feature.language

import androidx.compose.runtime.Composable
import app.base.ComposeActivity
import app.settings.language.LanguageSettingsScreen
import app.screen2.ComposeScreen

internal class LanguageSettingsActivity : ComposeActivity(), ComposeScreen {

    override val component = createFullScreen("language_selection")

    private fun finishScreen() {
        finish()
    }

    @Composable
    override fun Content() {
        LanguageSettingsScreen(
            onBackButtonClick = { finishScreen() },
        )
    }
}
