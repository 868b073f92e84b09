/*
 * Shows the language settings list, reflecting the view model's language states and sending taps
 * back to it. The screen collects the view model's languages flow as Compose state and passes it,
 * with the selection callback, to a stateless list. The list draws a top bar with back navigation,
 * then one checkable row and a divider per language, each tagged for UI tests.
 */
package app.settings.language

import app.resources.StringRes
import ui.components.Divider
import ui.components.SettingsRow
import ui.components.TopBar
import app.theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.language2.LanguageSettingsViewModel
import app.language3.SupportedLanguageState
import app.language5.Language
import app.language5.testTag
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun LanguageSettingsScreen(
    viewModel: LanguageSettingsViewModel = koinViewModel(),
    onBackButtonClick: () -> Unit
) {
    LanguageSettingsList(
        onBackButtonClick = onBackButtonClick,
        languagesList = viewModel.languages.collectAsState(initial = emptyList()).value,
        selectLanguage = viewModel::selectLanguage
    )
}

/**
 * Holds no state and only renders what it is given, so it can run with a fixed list.
 */
@Composable
private fun LanguageSettingsList(
    modifier: Modifier = Modifier,
    onBackButtonClick: () -> Unit,
    languagesList: List<SupportedLanguageState>,
    selectLanguage: (Language) -> Unit
) {
    Column(
        modifier = modifier
            .background(AppTheme.colors.background)
            .fillMaxWidth()
            .testTag("language_settings_root"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(stringResource(StringRes.language_settings_title), {
            onBackButtonClick()
        })
        // The check mark comes from each state's isSelected, and a tap only calls selectLanguage,
        // so the new choice appears only after the view model emits updated states.
        languagesList.forEach {
            SettingsRow(
                title = it.title,
                subtitle = it.subtitle,
                testTag = "language_settings_item_${it.supportedLanguage.testTag}",
                checked = it.isSelected
            ) { selectLanguage(it.supportedLanguage) }
            // Drawn after every row, the last one included.
            Divider()
        }
    }
}
