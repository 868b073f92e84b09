/*
 * Stores the user's chosen language code as a string setting under "user_language_code", with null
 * as the default.
 */
package app.language

import app.prefs.StringSettingDelegate
import app.preferences.SharedPreferencesStore

class LanguageSettings(settingsStorageBackend: SharedPreferencesStore) {
    var userLocale by StringSettingDelegate(settingsStorageBackend, USER_LANGUAGE_CODE_KEY, null)

    companion object {
        private const val USER_LANGUAGE_CODE_KEY = "user_language_code"

    }
}
