package app.prefs

import app.preferences.KeyValueStore
import kotlin.reflect.KProperty

/**
 * A boolean backed by the settings storage backend for when there is no default
 * value, and the absence of a setting is meaningful.
 */
class NullableBooleanSettingDelegate(
    settingsStorageBackend: KeyValueStore,
    key: String,
) : SettingDelegate<Boolean?>(
    settingsStorageBackend,
    key,
    null,
) {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean? =
        if (storageBackend.contains(key)) {
            // Reached only when key is present; absence is signalled by null, not by the false
            // fallback.
            storageBackend.getBoolean(key, false)
        } else {
            null
        }

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: Boolean?
    ) {
        // Null removes the key so the next read returns null.
        if (value == null) {
            storageBackend.remove(key)
        } else {
            storageBackend.putBoolean(key, value)
        }
    }
}
