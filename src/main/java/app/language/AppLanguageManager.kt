/*
 * Facade that chooses a locale strategy once, by API level, when it is constructed. It then
 * forwards every language read, language change, context wrap and configuration change to that
 * strategy.
 */
package app.language

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import app.locale2.ApiLocaleStrategy
import app.locale2.LegacyLocaleStrategy
import app.locale2.LocaleStrategy

class AppLanguageManager(applicationContext: Context, languageSettings: LanguageSettings) {

    /**
     * Android 13 (TIRAMISU) and later use ApiLocaleStrategy, and older versions use
     * LegacyLocaleStrategy. The choice holds for the lifetime of the instance.
     */
    private val implementation: LocaleStrategy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ApiLocaleStrategy(
            languageSettings = languageSettings,
            applicationContext = applicationContext,
        )
    } else {
        LegacyLocaleStrategy(
            languageSettings = languageSettings,
            applicationContext = applicationContext,
        )
    }

    val language: LanguageSupportState
        get() = implementation.language

    fun wrapContext(context: Context): Context = implementation.wrapContext(context)

    fun setLanguage(value: LanguageSupportState) {
        implementation.setLanguage(value)
    }

    /**
     * Passes the current context and configuration to the strategy's onConfigurationChanged.
     */
    fun applyConfiguration(
        currentContext: Context,
        currentConfig: Configuration
    ) {
        implementation.onConfigurationChanged(currentContext, currentConfig)
    }

}
