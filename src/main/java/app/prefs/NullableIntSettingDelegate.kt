/*
 * An Int property stored under one key, where null means the key is absent: reading a missing key
 * gives null, and writing null removes the key.
 */
package app.prefs

import app.preferences.KeyValueStore
import kotlin.reflect.KProperty

class NullableIntSettingDelegate(
    settingsStorageBackend: KeyValueStore,
    key: String,
) : SettingDelegate<Int?>(
    settingsStorageBackend,
    key,
    null,
) {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Int? =
        if (storageBackend.contains(key)) {
            // Because contains is checked first, a stored 0 and a missing key stay
            // distinguishable, since the missing key yields null.
            storageBackend.getInt(key, 0)
        } else {
            null
        }

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: Int?
    ) {
        if (value == null) {
            storageBackend.remove(key)
        } else {
            storageBackend.putInt(key, value)
        }
    }
}
