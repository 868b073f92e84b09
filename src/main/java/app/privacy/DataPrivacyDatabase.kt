package app.privacy

import app.preferences2.PreferenceMapper.fromModel
import app.preferences2.PreferenceMapper.toJson
import app.preferences2.PreferenceMapper.toModel
import app.preferences2.StateChange
import com.taltatia.privacy.db.DataPrivacyRoomDatabase
import java.time.ZonedDateTime
import kotlinx.coroutines.delay

/**
 * The stored data processor preferences (the `preferences` table, one row per processor id).
 * Every saved preference is also written to the `history` table as its JSON state.
 */
class DataPrivacyDatabase(database: DataPrivacyRoomDatabase) {

    private val preferenceDao = database.preferencesDao()
    private val historyDao = database.historyDao()

    suspend fun getPreference(dataProcessor: DataProcessor): DataProcessorPreference? =
        preferenceDao.getById(dataProcessor.id)?.toModel()

    suspend fun getAllPreferences(): List<DataProcessorPreference> =
        preferenceDao.getAll().mapNotNull { it.toModel() }

    suspend fun savePreference(preference: DataProcessorPreference) {
        val entity = preference.fromModel()
        preferenceDao.insertPreference(entity)
        // Id 0 lets SQLite assign the next history row id.
        historyDao.insertHistory(StateChange(0, ZonedDateTime.now(), entity.toJson()))
    }

    suspend fun savePreferences(preferences: List<DataProcessorPreference>) {
        preferences.forEach { savePreference(it) }
    }

    /**
     * The app's stored tracking consent (the Kraken preference), read after a short wait; null
     * when no consent was stored.
     */
    suspend fun getConsent(sleepingTimeInMilliseconds: Long): Boolean? {
        delay(sleepingTimeInMilliseconds)
        return preferenceDao.isEnabled(DataProcessor.Kraken.id)
    }
}
