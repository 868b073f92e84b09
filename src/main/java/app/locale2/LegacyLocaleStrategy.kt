/*
 * Stores the chosen language code in the settings and applies it to Android resource
 * configurations by hand. A stored code takes priority over the device default. A missing code
 * falls back to systemLanguage, and a stored code that matches no Language entry yields
 * Unsupported.
 */
package app.locale2

import android.content.Context
import android.content.res.Configuration
import app.language.LanguageSettings
import app.language.LanguageSupportState
import app.language5.Language
import app.language5.languageCode
import java.util.Locale

class LegacyLocaleStrategy(
    applicationContext: Context,
    languageSettings: LanguageSettings,
) : LocaleStrategy(applicationContext, languageSettings) {
    override val language: LanguageSupportState
        get() = languageSettings.userLocale
            ?.let { langCode ->
                Language.entries.find { it.languageCode == langCode }
                    ?.let { LanguageSupportState.Supported(it) }
                    ?: LanguageSupportState.Unsupported
            }
            ?: systemLanguage

    override fun setLanguage(value: LanguageSupportState) {
        when (value) {
            LanguageSupportState.Unsupported -> languageSettings.userLocale = null
            is LanguageSupportState.Supported ->
                languageSettings.userLocale = value.language.languageCode
        }

        // Pushes the new choice into the resources of the application context at once. After a
        // clear, nothing is pushed unless the default locale maps to a Language entry.
        with(context) {
            onConfigurationChanged(this, resources.configuration)
        }
    }

    override fun wrapContext(context: Context): Context {
        val language = language as? LanguageSupportState.Supported ?: return context
        val locale = Locale(language.language.languageCode)
        Locale.setDefault(locale)
        // setLocale is applied to the configuration object the resources return. A new context is
        // built from it, and the given context is not changed.
        val localeConfig = context.resources.configuration.also {
            it.setLocale(locale)
        }
        return context.createConfigurationContext(localeConfig)
    }

    override fun onConfigurationChanged(currentContext: Context, currentConfig: Configuration) {
        val language = language as? LanguageSupportState.Supported ?: return
        applyLocale(currentContext, currentConfig, language.language)
        applyLocale(currentContext.applicationContext, currentConfig, language.language)
    }

    private fun applyLocale(context: Context, configuration: Configuration, language: Language): Context {
        val locale = Locale(language.languageCode)
        Locale.setDefault(locale)
        with(context.resources) {
            configuration.setLocale(locale)
            updateConfiguration(configuration, displayMetrics)
        }
        return context
    }
}
