/*
 * Typed key-value storage. Getters take a fallback value, each put writes one typed value under a
 * key, and contains and remove act on a single key.
 */
package app.preferences

interface KeyValueStore {
    fun contains(key: String): Boolean
    fun getBoolean(key: String, default: Boolean): Boolean
    fun getInt(key: String, default: Int): Int
    fun getLong(key: String, default: Long): Long
    fun getString(key: String, default: String?): String?

    fun putBoolean(key: String, value: Boolean)
    fun putInt(key: String, value: Int)
    fun putLong(key: String, value: Long)
    fun putString(key: String, value: String)

    fun remove(key: String)
}
