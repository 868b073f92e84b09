/*
 * Turns the language manager's current state into a concrete Language, falling back to the
 * configured default language whenever the stored state is unsupported.
 */
package app.locale

import app.language.AppLanguageManager
import app.language.LanguageSupportState
import app.language4.AppConfig
import app.language5.Language

class LanguageResolver(
    private val localeManager: AppLanguageManager,
    private val appConfig: AppConfig,
) {

    fun resolveLanguage(): Language = when (val language = localeManager.language) {

        is LanguageSupportState.Unsupported -> {
            appConfig.defaultLanguage
        }

        is LanguageSupportState.Supported -> {
            language.language
        }
    }
}
