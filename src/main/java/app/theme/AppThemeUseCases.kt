package app.theme

import android.content.Context
import android.content.res.Configuration
import com.taltatia.theme.domain.model.AppTheme as ChosenTheme

/** The use cases of the theme settings, under the names this package's callers use. */
typealias GetAppThemeUseCase = com.taltatia.theme.domain.usecase.GetAppThemeUseCase
typealias SetAppThemeUseCase = com.taltatia.theme.domain.usecase.SetAppThemeUseCase

/** The theme the user actually sees. */
enum class ThemeMode {
    Light,
    Dark,
}

/**
 * Resolves the chosen theme to the one shown: a fixed choice as it is, [ChosenTheme.System] by
 * the night mode of the device configuration.
 */
class GetVisibleAppThemeUseCase(
    private val getAppThemeUseCase: GetAppThemeUseCase,
    private val context: Context,
) {
    fun getVisibleAppTheme(): ThemeMode = when (getAppThemeUseCase.getAppTheme()) {
        ChosenTheme.Light -> ThemeMode.Light
        ChosenTheme.Dark -> ThemeMode.Dark
        ChosenTheme.System ->
            if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                ThemeMode.Dark
            } else {
                ThemeMode.Light
            }
    }
}
