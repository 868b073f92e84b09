/*
 * Declares nullable string settings for an account id, its installation id, email, full name and
 * photo URL, each a StringDelegate bound to the given SettingsStorageBackend, a fixed storage key
 * and a null default.
 */
package com.taltatia.settings

import com.taltatia.settings.storage.SettingsStorageBackend
import app.prefs.StringSettingDelegate as StringDelegate

class UserSettings(
    settingsStorageBackend: SettingsStorageBackend
) {

    var taltatiaAccountId by StringDelegate(settingsStorageBackend, KEY_TALTATIA_ACCOUNT_ID, null)

    var installationIdForTaltatiaAccountId by StringDelegate(
        settingsStorageBackend,
        KEY_INSTALLATION_ID_FOR_TALTATIA_ACCOUNT_ID,
        null
    )

    var email by StringDelegate(settingsStorageBackend, KEY_USER_EMAIL, null)

    var fullName by StringDelegate(settingsStorageBackend, KEY_USER_FULL_NAME, null)

    var photoUrl by StringDelegate(settingsStorageBackend, KEY_USER_PHOTO_URL, null)

    companion object {
        // The stored key text differs from the constant's name, and values already saved stay
        // under this text, so changing it would leave the earlier account id unreadable.
        private const val KEY_TALTATIA_ACCOUNT_ID = "globalAccountId"

        // The installation id corresponding to the currently stored account id.
        private const val KEY_INSTALLATION_ID_FOR_TALTATIA_ACCOUNT_ID =
            "installationIdForTaltatiaAccountId"

        private const val KEY_USER_EMAIL = "key_user_email"

        private const val KEY_USER_FULL_NAME = "key_user_full_name"

        private const val KEY_USER_PHOTO_URL = "key_user_photo_url"
    }
}
