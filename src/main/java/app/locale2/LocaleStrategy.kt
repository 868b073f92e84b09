/*
 * Common base for the two ways of tracking the app language. Subclasses report and change the
 * current LanguageSupportState, wrap contexts and react to configuration changes. They share the
 * application context and the language settings.
 */
package app.locale2

import android.content.Context
import android.content.res.Configuration
import app.language.LanguageSettings
import app.language.LanguageSupportState
import app.language5.Language
import app.language5.languageCode
import java.util.Locale

@Suppress("UnnecessaryAbstractClass")
abstract class LocaleStrategy(
    private val applicationContext: Context,
    protected val languageSettings: LanguageSettings,
) {
    protected val context get() = applicationContext

    abstract val language: LanguageSupportState

    /**
     * Maps the JVM default Locale's language code to a Language entry, or gives Unsupported when
     * none matches.
     */
    protected val systemLanguage: LanguageSupportState
        get() = Locale.getDefault().language
            .let { langCode -> Language.entries.find { it.languageCode == langCode } }
            ?.let { LanguageSupportState.Supported(it) }
            ?: LanguageSupportState.Unsupported

    abstract fun setLanguage(value: LanguageSupportState)

    abstract fun wrapContext(context: Context): Context

    abstract fun onConfigurationChanged(currentContext: Context, currentConfig: Configuration)
}
