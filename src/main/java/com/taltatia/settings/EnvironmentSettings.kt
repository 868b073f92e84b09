package com.taltatia.settings

import com.taltatia.settings.storage.SettingsStorageBackend
import app.prefs.StringSettingDelegate as StringDelegate

/**
 * Overrides of the server environment the app talks to: the API, the CDN of images and the web
 * base URL. Null means the built-in URL is used.
 */
class EnvironmentSettings(settingsStorageBackend: SettingsStorageBackend) {

    var apiUrlOverride: String? by StringDelegate(settingsStorageBackend, "apiUrlOverride", null)

    var cdnUrlOverride: String? by StringDelegate(settingsStorageBackend, "cdnUrlOverride", null)

    var webUrlOverride: String? by StringDelegate(settingsStorageBackend, "webUrlOverride", null)
}
