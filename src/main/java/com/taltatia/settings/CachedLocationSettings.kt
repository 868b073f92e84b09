/*
 * Holds one cached location as three nullable strings, latitude, longitude and address, each under
 * its own key in the given backend.
 */
package com.taltatia.settings

import com.taltatia.settings.storage.SettingsStorageBackend
import app.prefs.StringSettingDelegate as StringDelegate

class CachedLocationSettings(
    settingsStorageBackend: SettingsStorageBackend
) {
    // Cached location
    var lat by StringDelegate(settingsStorageBackend, "cachedLocation_latitude", null)
    var lng by StringDelegate(settingsStorageBackend, "cachedLocation_longitude", null)
    var address by StringDelegate(settingsStorageBackend, "cachedLocation_address", null)
}
