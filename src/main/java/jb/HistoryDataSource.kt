package jb

import androidx.room.Dao
import androidx.room.Insert
import app.preferences2.StateChange

/**
 * Room DAO of the privacy database's `history` table: each consent change is added as a row.
 * com.taltatia.privacy.db.HistoryDao is Room's implementation.
 */
@Dao
interface HistoryDataSource {

    @Insert
    suspend fun insertHistory(history: StateChange): Long
}
