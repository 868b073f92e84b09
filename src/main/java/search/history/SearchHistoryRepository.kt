/*
 * Persists search history through the Room DAO and maps rows to domain models. Saving a query
 * either starts a row at count 1 or raises an existing row's count and refreshes its time.
 */
package search.history

import com.taltatia.common.cache.CacheManager
import com.taltatia.search.history.db.SearchHistoryRoomDatabase
import java.time.LocalDateTime
import search.history2.SearchHistoryQueryEntity
import search.history2.toDomainModel

// Data layer abstraction for search history persistence, interacting with SearchHistoryRoomDatabase.
class SearchHistoryRepository(cacheManager: CacheManager, private val db: SearchHistoryRoomDatabase) {
    init {
        // Clears every table of this database, not just queries, whenever the cache manager
        // notifies.
        cacheManager.addListener { db.clearAllTables() }
    }

    /**
     * Save search query into the database or update existing one
     */
    suspend fun saveQuery(query: String) {
        // SQLite LIKE ignores ASCII case, so saving "Shoes" after "shoes" updates the old row.
        val existingQuery: SearchHistoryQueryEntity? =
            db.searchHistoryQueryDao.findByQuery(query)

        existingQuery?.let {
            // E.g. count 3 becomes 4; the copy keeps the id, so the same row is updated.
            val updatedQuery: SearchHistoryQueryEntity = it.copy(count = it.count + 1, lastQueryDateTime = LocalDateTime.now())
            db.searchHistoryQueryDao.updateRecord(updatedQuery)
        } ?: run {
            val newQuery: SearchHistoryQueryEntity = SearchHistoryQueryEntity(id = 0, query = query, count = 1, lastQueryDateTime = LocalDateTime.now())
            db.searchHistoryQueryDao.upsert(newQuery)
        }
    }

    /**
     * Clear whole search history
     */
    suspend fun clearHistory() {
        db.searchHistoryQueryDao.deleteAll()
    }

    /**
     * Delete specific query by ID
     */
    suspend fun deleteQueryById(id: String) {
        db.searchHistoryQueryDao.deleteQuery(id)
    }

    suspend fun getSuggestions(query: String, count: Int): List<search.history3.SearchHistoryQuery> {
        // Appending % makes a prefix match: "sho" finds "shoes" and "short".
        return db.searchHistoryQueryDao.findSuggestions("$query%", count).map { it.toDomainModel() }
    }

    suspend fun findQuery(query: String): search.history3.SearchHistoryQuery? {
        return db.searchHistoryQueryDao.findByQuery(query)?.toDomainModel()
    }

    suspend fun saveSearch(query: search.history3.SearchHistoryQuery) {
        // Unlike saveQuery, this never inserts; a query with no stored row stays absent.
        db.searchHistoryQueryDao.touchQuery(query.query, LocalDateTime.now())
    }
}
