/*
 * Room queries on the queries table; the upsert and update calls used by the repository come from
 * the SuspendStore base.
 */
package search.history

import androidx.room.Dao
import androidx.room.Query
import app.core.SuspendStore
import search.history2.SearchHistoryQueryEntity
import java.time.LocalDateTime

@Dao
interface SearchHistoryDao: SuspendStore<SearchHistoryQueryEntity> {
    
    /**
     * Callers supply LIKE wildcards; results come newest first, at most count rows.
     */
    @Query("SELECT * FROM queries WHERE `query` LIKE :query ORDER BY `last_query_datetime` DESC LIMIT :count")
    suspend fun findSuggestions(query: String, count: Int): List<SearchHistoryQueryEntity>

    @Query("SELECT * FROM queries WHERE `query` LIKE :query")
    suspend fun findByQuery(query: String): SearchHistoryQueryEntity?

    @Query("DELETE FROM queries")
    suspend fun deleteAll()

    @Query("DELETE FROM queries WHERE `query` LIKE :query")
    suspend fun deleteQuery(query: String)

    /**
     * Exact match only: bumps count and time, and adds no row when none matches.
     */
    @Query("UPDATE queries SET count = count + 1, last_query_datetime = :now WHERE query = :query")
    suspend fun touchQuery(query: String, now: LocalDateTime)
}
