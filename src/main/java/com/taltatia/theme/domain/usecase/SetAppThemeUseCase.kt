package com.taltatia.theme.domain.usecase

import androidx.appcompat.app.AppCompatDelegate
import com.taltatia.settings.PreferencesSettings
import com.taltatia.theme.domain.model.AppTheme

/**
 * Keeps the chosen theme in the settings and applies it to the running app at once; the app
 * applies the kept theme again on each start.
 */
class SetAppThemeUseCase(private val preferencesSettings: PreferencesSettings) {
    fun setAppTheme(appTheme: AppTheme) {
        preferencesSettings.appTheme = appTheme.ordinal
        AppCompatDelegate.setDefaultNightMode(appTheme.toNightMode())
    }
}

/** The AppCompat night mode that shows [this] theme. */
fun AppTheme.toNightMode(): Int = when (this) {
    AppTheme.Light -> AppCompatDelegate.MODE_NIGHT_NO
    AppTheme.Dark -> AppCompatDelegate.MODE_NIGHT_YES
    AppTheme.System -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
}
