package com.taltatia.common.settings

/**
 * Plain key/value access to the app's main settings file, for code that reads and writes single
 * keys. An int that was never stored reads as -1.
 */
interface SettingsStorage {
    fun readIntValue(key: String): Int

    fun saveLongValue(key: String, value: Long)

    /** Written to disk before the call returns. */
    fun saveBooleanValue(key: String, value: Boolean)

    /** Visible to reads at once, written to disk in the background. */
    fun saveBooleanValueAsync(key: String, value: Boolean)
}
