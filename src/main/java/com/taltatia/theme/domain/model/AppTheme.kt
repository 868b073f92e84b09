package com.taltatia.theme.domain.model

/**
 * The theme the user chose in the settings: always light, always dark, or as the system is set.
 */
enum class AppTheme {
    Light,
    Dark,
    System,
}

/** The stable key of each theme, as UI tests and tracking name it. */
object AppThemeKeys {
    fun keyOf(appTheme: AppTheme): String = when (appTheme) {
        AppTheme.Light -> "light"
        AppTheme.Dark -> "dark"
        AppTheme.System -> "system"
    }
}
