package jb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.preferences2.ProcessorPreference

/**
 * Room DAO of the privacy database's `preferences` table: one row per data processor id with its
 * enabled flag. com.taltatia.privacy.db.PreferenceDao is Room's implementation.
 */
@Dao
interface PreferenceDataSource {

    @Query("SELECT * FROM preferences")
    suspend fun getAll(): List<ProcessorPreference>

    @Query("SELECT * FROM preferences WHERE `id` = :dataProcessorId")
    suspend fun getById(dataProcessorId: Int): ProcessorPreference?

    @Query("SELECT enabled FROM preferences WHERE `id` = :dataProcessorId")
    suspend fun isEnabled(dataProcessorId: Int): Boolean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPreference(preference: ProcessorPreference): Long

    @Query("DELETE FROM preferences WHERE `id` = :id")
    suspend fun deleteById(id: Int)
}
