/*
 * Persists a Long property under one key of the key-value store, and reads return defaultValue
 * until a value is stored.
 */
package app.prefs

import app.preferences.KeyValueStore
import kotlin.reflect.KProperty

/**
 * A long backed by the settings storage backend.
 */
class LongSettingDelegate(
    settingsStorageBackend: KeyValueStore,
    key: String,
    defaultValue: Long,
) : SettingDelegate<Long>(
    settingsStorageBackend, key,
    defaultValue
) {

    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        storageBackend.getLong(key, defaultValue)

    /**
     * Writing always stores the value and never removes the key.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        storageBackend.putLong(key, value)
    }
}
