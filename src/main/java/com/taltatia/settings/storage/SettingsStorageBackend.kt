package com.taltatia.settings.storage

import app.preferences.KeyValueStore

/**
 * Key/value storage that the settings classes read and write through. It is also a
 * [KeyValueStore], so the setting delegates and settings that take one work on the same storage.
 */
interface SettingsStorageBackend : KeyValueStore {
    fun clear()
    override operator fun contains(k: String): Boolean
    fun delete(k: String)
    fun readBoolean(k: String, defaultValue: Boolean): Boolean
    fun readInt(k: String, defaultValue: Int): Int
    fun readLong(k: String, defaultValue: Long): Long
    fun readString(k: String, defaultValue: String?): String?
    fun saveBoolean(k: String, v: Boolean)
    fun saveInt(k: String, v: Int)
    fun saveLong(k: String, v: Long)
    fun saveString(k: String, v: String)

    override fun getBoolean(key: String, default: Boolean): Boolean = readBoolean(key, default)
    override fun getInt(key: String, default: Int): Int = readInt(key, default)
    override fun getLong(key: String, default: Long): Long = readLong(key, default)
    override fun getString(key: String, default: String?): String? = readString(key, default)
    override fun putBoolean(key: String, value: Boolean) = saveBoolean(key, value)
    override fun putInt(key: String, value: Int) = saveInt(key, value)
    override fun putLong(key: String, value: Long) = saveLong(key, value)
    override fun putString(key: String, value: String) = saveString(key, value)
    override fun remove(key: String) = delete(key)
}
