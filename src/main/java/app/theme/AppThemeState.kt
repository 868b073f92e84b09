package app.theme

import com.taltatia.theme.domain.model.AppTheme

/**
 * The state holding the data for a theme item
 */
data class AppThemeState(val title: String, val appTheme: AppTheme, val subtitle: String? = null, val isEnabled: Boolean = false)
