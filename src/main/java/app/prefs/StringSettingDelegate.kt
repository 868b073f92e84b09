/*
 * Persists a nullable String under one key: reading a missing key yields defaultValue, and writing
 * null deletes the key.
 */
package app.prefs

import app.preferences.KeyValueStore
import kotlin.reflect.KProperty

/**
 * A string backed by the settings storage backend.
 */
class StringSettingDelegate(
    settingsStorageBackend: KeyValueStore,
    key: String,
    defaultValue: String?,
) : SettingDelegate<String?>(
    settingsStorageBackend,
    key,
    defaultValue,
) {

    override fun getValue(thisRef: Any?, property: KProperty<*>): String? =
        storageBackend.getString(key, defaultValue)


    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        // Null is never stored. After setting null, a read returns defaultValue, so with the
        // default "x" it returns "x", not null.
        if (value == null) {
            storageBackend.remove(key)
        } else {
            storageBackend.putString(key, value)
        }
    }
}
