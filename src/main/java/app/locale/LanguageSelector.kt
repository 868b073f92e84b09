/*
 * Records a chosen language in the language manager, always wrapped as a supported state.
 */
package app.locale

import app.language.AppLanguageManager
import app.language.LanguageSupportState
import app.language5.Language

class LanguageSelector(
    private val localeManager: AppLanguageManager,
) {

    fun selectLanguage(supportedLanguage: Language) {
        localeManager.setLanguage(LanguageSupportState.Supported(supportedLanguage))
    }
}
