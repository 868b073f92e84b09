/*
 * Base class for property delegates that bind a Kotlin property to one key of a key-value store,
 * with a fallback default.
 */
package app.prefs

import app.preferences.KeyValueStore
import kotlin.reflect.KProperty

abstract class SettingDelegate<T>(
    val storageBackend: KeyValueStore,
    val key: String,
    val defaultValue: T,
) {

    abstract operator fun getValue(thisRef: Any?, property: KProperty<*>): T

    abstract operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T)
}
