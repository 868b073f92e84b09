/*
 * Reads and writes one Boolean under a fixed key in the key-value store, returning defaultValue
 * whenever the key is absent.
 */
package app.prefs

import app.preferences.KeyValueStore
import kotlin.reflect.KProperty

/**
 * A boolean backed by the settings storage backend.
 */
class BooleanSettingDelegate(
    settingsStorageBackend: KeyValueStore,
    key: String,
    defaultValue: Boolean,
) : SettingDelegate<Boolean>(
    settingsStorageBackend, key,
    defaultValue
) {

    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        storageBackend.getBoolean(key, defaultValue)

    /**
     * Writing always stores the value and never removes the key.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        storageBackend.putBoolean(key, value)
    }
}
