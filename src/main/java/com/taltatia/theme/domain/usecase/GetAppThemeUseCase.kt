package com.taltatia.theme.domain.usecase

import com.taltatia.settings.PreferencesSettings
import com.taltatia.theme.domain.model.AppTheme

/**
 * Reads the theme chosen in the settings. Nothing stored (-1), or a value that names no theme,
 * reads as [AppTheme.System].
 */
class GetAppThemeUseCase(private val preferencesSettings: PreferencesSettings) {
    fun getAppTheme(): AppTheme =
        AppTheme.entries.getOrNull(preferencesSettings.appTheme) ?: AppTheme.System
}
