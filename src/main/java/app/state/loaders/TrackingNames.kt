/*
 * Maps theme and layout enums to the lowercase strings sent in tracking snippets.
 */
package app.state.loaders

import app.orientation.Orientation
import com.taltatia.theme.domain.model.AppTheme
import app.theme.ThemeMode

internal fun themeSourceTrackingName(appTheme: AppTheme): String = themeSourceToName(appTheme)

/**
 * Only AppTheme.System yields "system", and every other theme is "custom".
 */
private fun themeSourceToName(appTheme: AppTheme): String {
    return when (appTheme) {
        AppTheme.System -> "system"
        else -> "custom"
    }
}

/**
 * This when has no else branch, so a new constant stops compilation until it is given a name here.
 */
internal fun themeModeTrackingName(themeMode: ThemeMode): String {
    return when (themeMode) {
        ThemeMode.Light -> "light"
        ThemeMode.Dark -> "dark"
    }
}

internal fun layoutTrackingName(orientation: Orientation): String {
    return when (orientation) {
        Orientation.Vertical -> "vertical"
        Orientation.Horizontal -> "horizontal"
    }
}
