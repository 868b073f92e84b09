/*
 * Persists an Int property under one key of the key-value store, and reads fall back to
 * defaultValue when the key is missing.
 */
package app.prefs

import app.preferences.KeyValueStore
import kotlin.reflect.KProperty

class IntSettingDelegate(
    settingsStorageBackend: KeyValueStore,
    key: String,
    defaultValue: Int,
) : SettingDelegate<Int>(
    settingsStorageBackend, key,
    defaultValue
) {

    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        storageBackend.getInt(key, defaultValue)

    /**
     * Writes always store the value and never remove the key.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        storageBackend.putInt(key, value)
    }
}
