/*
 * Creates one process-wide AppLanguageManager on first request, backed by the "language"
 * preferences store, and returns that same instance afterwards.
 */
package app.language

import android.content.Context
import app.preferences.SharedPreferencesStore

object LanguageManagerHolder {

    private var instance: app.language.AppLanguageManager? = null

    fun getInstance(context: Context): app.language.AppLanguageManager {
        // Prefers the application context for the cached manager, while the preferences store is
        // given the context that was passed in.
        return instance ?: app.language.AppLanguageManager(
            applicationContext = context.applicationContext ?: context,
            languageSettings = app.language.LanguageSettings(
                settingsStorageBackend = SharedPreferencesStore(context, "language")
            )
        ).also { instance = it }
    }
}
