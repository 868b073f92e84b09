package app.theme

import app.appearance.AppTheme

/**
 * The state holding the data for a theme item
 */
data class AppThemeState(val title: String, val appTheme: AppTheme, val subtitle: String? = null, val isEnabled: Boolean = false)
