/*
 * Implements SettingsStorageBackend over one named SharedPreferences file: typed reads go straight
 * to the matching getter, and every write, removal or clear runs as its own single edit
 * transaction.
 */
package com.taltatia.settings.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * This [SettingsStorageBackend] implementation is just a wrapper around Android shared preferences.
 */
internal class SharedPreferencesStorageBackend(
    context: Context,
    sharedPreferencesName: String
) : SettingsStorageBackend {

    /**
     * Fetched once at construction; MODE_PRIVATE limits the file to the calling app.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        sharedPreferencesName,
        Context.MODE_PRIVATE
    )

    override fun clear() {
        // The androidx edit extension applies by default, so the change is visible to reads at
        // once while the disk write happens asynchronously.
        sharedPreferences.edit {
            clear()
        }
    }

    /**
     * As an operator this lets callers write `k in backend`, which is true even when the stored
     * value is of a different type.
     */
    override operator fun contains(k: String): Boolean {
        return sharedPreferences.contains(k)
    }

    override fun delete(k: String) {
        sharedPreferences.edit {
            remove(k)
        }
    }

    /**
     * Returns defaultValue when the key is absent; a key stored with another type makes these
     * typed getters throw ClassCastException rather than fall back.
     */
    override fun readBoolean(k: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(k, defaultValue)
    }

    override fun readInt(k: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(k, defaultValue)
    }

    override fun readLong(k: String, defaultValue: Long): Long {
        return sharedPreferences.getLong(k, defaultValue)
    }

    override fun readString(k: String, defaultValue: String?): String? {
        return sharedPreferences.getString(k, defaultValue)
    }

    override fun saveBoolean(k: String, v: Boolean) {
        sharedPreferences.edit {
            putBoolean(k, v)
        }
    }

    override fun saveInt(k: String, v: Int) {
        sharedPreferences.edit {
            putInt(k, v)
        }
    }

    override fun saveLong(k: String, v: Long) {
        sharedPreferences.edit {
            putLong(k, v)
        }
    }

    override fun saveString(k: String, v: String) {
        sharedPreferences.edit {
            putString(k, v)
        }
    }
}
