/*
 * Renders the theme settings screen. AppThemeConfigScreen collects the view model's option list
 * and passes it, with the back callback and the view model's selection function, to a stateless
 * list composable. The list draws a top bar, then one checkable settings row per option, each
 * followed by a divider. Tapping a row hands that option's theme back to the view model, which
 * then rebuilds the list so the checked row moves.
 */
package app.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.strings.StringRes
import com.taltatia.theme.compose.AppTheme as ComposeAppTheme
import com.taltatia.theme.domain.model.AppTheme
import com.taltatia.theme.domain.model.AppThemeKeys
import org.koin.androidx.compose.koinViewModel
import ui.components.Divider
import ui.components.SettingsRow
import ui.components.TopBar

@Composable
fun AppThemeConfigScreen(
    viewModel: AppThemeConfigViewModel = koinViewModel(),
    onBackButtonClick: () -> Unit,
) {
    // The empty initial value is required because themeOptions is exposed as a plain Flow. Until
    // the first list arrives, only the top bar is drawn.
    val themeOptions by viewModel.themeOptions.collectAsState(emptyList())
    AppThemeOptionsList(
        onBackButtonClick = onBackButtonClick,
        appThemesList = themeOptions,
        selectThemePreference = viewModel::selectThemePreference,
    )
}

@Composable
private fun AppThemeOptionsList(
    modifier: Modifier = Modifier,
    onBackButtonClick: () -> Unit,
    appThemesList: List<AppThemeState>,
    selectThemePreference: (AppTheme) -> Unit,
) {
    Column(
        modifier
            .background(ComposeAppTheme.colors.background)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(stringResource(StringRes.appThemeConfigTitle), { onBackButtonClick() })
        for (option in appThemesList) {
            // The test tag comes from the theme's key rather than its localized title, so it stays
            // the same across languages.
            SettingsRow(
                title = option.title,
                subtitle = option.subtitle,
                testTag = "app_theme_config_item_${AppThemeKeys.keyOf(option.appTheme)}",
                checked = option.isEnabled,
                onClick = { selectThemePreference(option.appTheme) }
            )
            Divider()
        }
    }
}
