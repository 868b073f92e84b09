/*
 * Stores an indexed list of location strings, each keyed by its index as text, plus a size entry.
 * Migration copies entries in from a legacy backend.
 */
package com.taltatia.settings

import com.taltatia.settings.storage.SettingsStorageBackend
import app.prefs.IntSettingDelegate as IntDelegate

class LocationHistory(
    private val settingsStorageBackend: SettingsStorageBackend,
    private val legacyUserLocationHistoryStorageBackend: SettingsStorageBackend
) {
    var size by IntDelegate(settingsStorageBackend, "size", 0)

    operator fun get(i: Int): String? {
        return settingsStorageBackend.readString(i.toString(), null)
    }

    operator fun set(i: Int, location: String) {
        settingsStorageBackend.saveString(i.toString(), location)
    }

    /**
     * Copies indexes 0 until the legacy size. Entries missing in legacy storage are skipped,
     * leaving any current value, but size is still set to the legacy count.
     */
    internal fun migrateUserLocationHistory(legacyLocationHistorySize: Int) {
        for (i in 0 until legacyLocationHistorySize) {
            val legacyLocation = legacyUserLocationHistoryStorageBackend.readString(i.toString(), null)
            legacyLocation?.let { settingsStorageBackend.saveString(i.toString(), legacyLocation) }
        }
        settingsStorageBackend.saveInt("size", legacyLocationHistorySize)
    }
}
