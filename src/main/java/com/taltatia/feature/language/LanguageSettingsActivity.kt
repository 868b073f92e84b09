package com.taltatia.feature.language

import androidx.compose.runtime.Composable
import app.base.ComposeActivity
import app.settings.language.LanguageSettingsScreen
import screen.ComposeScreen

internal class LanguageSettingsActivity : ComposeActivity(), ComposeScreen {

    /**
     * This key is fixed for the screen, unlike LocationFragment, whose key is read from its view
     * model on each access.
     */
    override val settings = provideSettings("language_selection")

    private fun finishScreen() {
        finish()
    }

    @Composable
    override fun Content() {
        LanguageSettingsScreen(
            onBackClick = { finishScreen() },
        )
    }
}
