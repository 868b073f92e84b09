/*
 * Moves a setting lazily from a legacy key to a new one the first time it is read. The new value
 * wins whenever it is present. When only the legacy value exists, it is copied into the new
 * location and returned. When neither exists, the new delegate's default is returned. Writes go
 * only to the new delegate, and the legacy entry is left in place.
 */
package app.prefs

import kotlin.reflect.KProperty

/**
 * For migrating preferences.
 */
class MigratingSettingDelegate<T>(
    private val legacyDelegate: SettingDelegate<T>,
    private val newDelegate: SettingDelegate<T>
) : SettingDelegate<T>(newDelegate.storageBackend, newDelegate.key, newDelegate.defaultValue) {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // storageBackend and key come from newDelegate through the superclass constructor.
        val newValueExists = storageBackend.contains(key)
        val legacyValueExists = legacyDelegate.storageBackend.contains(legacyDelegate.key)

        return when {
            !newValueExists && !legacyValueExists -> {
                defaultValue
            }

            !newValueExists -> {
                val value = legacyDelegate.getValue(thisRef, property)
                // Copying the legacy value means the next read finds the new key and takes the
                // else branch.
                setValue(thisRef, property, value)
                value
            }

            else -> {
                newDelegate.getValue(thisRef, property)
            }
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        newDelegate.setValue(thisRef, property, value)
    }
}
