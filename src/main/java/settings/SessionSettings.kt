package settings

import com.taltatia.settings.storage.SettingsStorageBackend
import app.prefs.IntSettingDelegate as IntDelegate
import app.prefs.LongSettingDelegate as LongDelegate
import app.prefs.StringSettingDelegate as StringDelegate

/**
 * The stored user session: its id, start and last activity (UTC epoch seconds) and how many
 * sessions there have been. A null id means no session is stored.
 */
class SessionSettings(settingsStorageBackend: SettingsStorageBackend) {

    private var storedSessionId: String? by StringDelegate(settingsStorageBackend, "session_id", null)
    private var storedLastActivityTime: Long by LongDelegate(settingsStorageBackend, "session_last_activity_time", 0L)
    private var storedStartTime: Long by LongDelegate(settingsStorageBackend, "session_start_time", 0L)
    private var storedCount: Int by IntDelegate(settingsStorageBackend, "session_count", 0)

    fun getSessionId(): String? = storedSessionId

    fun setSessionId(sessionId: String?) {
        storedSessionId = sessionId
    }

    fun getLastActivityTime(): Long = storedLastActivityTime

    fun setLastActivityTime(lastActivityTime: Long) {
        storedLastActivityTime = lastActivityTime
    }

    fun getStartTime(): Long = storedStartTime

    fun setStartTime(startTime: Long) {
        storedStartTime = startTime
    }

    fun getCount(): Int = storedCount

    fun setCount(count: Int) {
        storedCount = count
    }
}
