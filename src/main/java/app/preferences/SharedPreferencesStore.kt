/*
 * Implements KeyValueStore over one private SharedPreferences file and passes every read and write
 * to it. Writes use apply(), so they are queued to disk in the background and later reads in the
 * same process already see them. The gdpr_version key gets extra debug logging on read, on write
 * and on change, through a listener registered once at construction.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import app.logging.Logger

class SharedPreferencesStore(context: Context, sharedPreferencesName: String) : KeyValueStore {
    private val prefs = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly. A listener
     * created inline could be collected and then stop receiving changes.
     */
    private val listener = PreferenceChangeListener()

    init {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun contains(key: String): Boolean = prefs.contains(key)

    override fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    override fun getInt(key: String, default: Int): Int {
        val result = prefs.getInt(key, default)
        if (key == "gdpr_version") {
            if (result == default) {
                // The new Exception only makes the log entry carry the caller's stack trace.
                // Dumping all stored values helps tell a missing key apart from a stored value
                // that equals the default.
                Logger.debug(Exception(), "GDPRVERSIONTEST storage: extracted default, values in storage: ${prefs.all}")
            } else {
                Logger.debug(Exception(), "GDPRVERSIONTEST storage: extracted value: $result")
            }
        }
        return result
    }

    override fun getLong(key: String, default: Long): Long = prefs.getLong(key, default)

    override fun getString(key: String, default: String?): String? = prefs.getString(key, default)

    override fun putBoolean(key: String, value: Boolean) = with(prefs.edit()) {
        putBoolean(key, value).apply()
    }

    override fun putInt(key: String, value: Int) = with(prefs.edit()) {
        if (key == "gdpr_version") {
            Logger.debug(Exception(), "StupidTest storage: value set to $value")
        }
        putInt(key, value).apply()
    }

    override fun putLong(key: String, value: Long) = with(prefs.edit()) {
        putLong(key, value).apply()
    }

    override fun putString(key: String, value: String) = with(prefs.edit()) {
        putString(key, value).apply()
    }

    override fun remove(key: String) = with(prefs.edit()) {
        remove(key).apply()
    }

    private class PreferenceChangeListener : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            when (key) {
                "gdpr_version" -> Logger.log("GDPRVERSIONTEST: key modified in preferences")
                null -> Logger.log("GDPRVERSIONTEST: cleanup")
            }
        }
    }
}
