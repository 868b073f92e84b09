/*
 * Keeps the app language in the platform's per-app locale list (API 33 and up) and mirrors it into
 * the JVM default Locale. The first read of language moves any code left in the settings into the
 * system list and clears it, so from then on the system list is the only store. Wrapping a context
 * and configuration changes only resync the default Locale from that reading, and the context is
 * returned unchanged.
 */
package app.locale2

import android.app.LocaleManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.annotation.RequiresApi
import app.language.LanguageSettings
import app.language.LanguageSupportState
import app.language5.Language
import app.language5.languageCode
import java.util.Locale

@RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
class ApiLocaleStrategy(
    applicationContext: Context,
    languageSettings: LanguageSettings,
) : LocaleStrategy(applicationContext, languageSettings) {
    override fun wrapContext(context: Context) = context.also { applySystemLocale() }

    override fun onConfigurationChanged(currentContext: Context, currentConfig: Configuration) {
        applySystemLocale()
    }

    /**
     * Reading this has side effects: it may write applicationLocales and clear the stored code. An
     * empty list falls back to systemLanguage. Otherwise only the first locale's language decides,
     * so a list whose first locale matches no Language entry gives Unsupported.
     */
    override val language: LanguageSupportState
        get() = with(context.getSystemService(LocaleManager::class.java)!!) {
            // A locale stored in the settings is handed over to the system and then cleared
            languageSettings.userLocale?.let {
                applicationLocales = LocaleList(findLocale(it))
                languageSettings.userLocale = null
            }

            val locales = applicationLocales
            if (locales.isEmpty) {
                systemLanguage
            } else {
                val firstLocale = locales[0]
                Language.entries.find { it.languageCode == firstLocale.language }
                    ?.let { LanguageSupportState.Supported(it) }
                    ?: LanguageSupportState.Unsupported
            }
        }

    override fun setLanguage(value: LanguageSupportState) {
        val locale = value.toLocale()
        context.getSystemService(LocaleManager::class.java)!!.applicationLocales =
            LocaleList(locale)
        Locale.setDefault(locale)
    }

    private fun applySystemLocale() {
        val locale = (language as? LanguageSupportState.Supported)
            ?.language
            ?.languageCode
            ?.let { Locale(it) } ?: return
        Locale.setDefault(locale)
    }

    /**
     * A code that matches no Language entry maps to the current default Locale, so the migration
     * still sets a non-empty list.
     */
    private fun findLocale(userLocale: String) =
        (Language.entries.find { it.languageCode == userLocale }
            ?.let { LanguageSupportState.Supported(it) }
            ?: LanguageSupportState.Unsupported)
            .toLocale()

    private fun LanguageSupportState.toLocale(): Locale =
        this
            .let {
                when (it) {
                    is LanguageSupportState.Supported -> Locale.forLanguageTag(it.language.languageCode)
                    else -> Locale.getDefault()
                }
            }
}
