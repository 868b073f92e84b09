package search.history

import com.taltatia.common.cache.CacheManager
import com.taltatia.search.history.db.SearchHistoryRoomDatabase
import java.time.LocalDateTime
import entity.toDomainModel

// Data layer abstraction for search history persistence, interacting with SearchHistoryRoomDatabase.
class SearchHistoryRepository(cacheManager: CacheManager, private val db: SearchHistoryRoomDatabase) {
    init {
        cacheManager.addListener { db.clearCache() }
    }

    /**
     * Save search query into the database or update existing one
     */
    suspend fun saveQuery(query: String) {
        val existingQuery: entity.SearchHistoryQuery? =
            db.getSearchHistoryQueryDao().findByQuery(query)

        // An existing row keeps its id and gains one in count; an unknown query starts at count 1.
        existingQuery?.let {
            val updatedQuery: entity.SearchHistoryQuery = it.copy(count = it.count + 1, lastQueryDateTime = LocalDateTime.now())
            db.getSearchHistoryQueryDao().updateRecord(updatedQuery)
        } ?: run {
            // An id of 0 leaves the key to the table's autoincrement, so every new query gets a
            // fresh id.
            val newQuery: entity.SearchHistoryQuery = entity.SearchHistoryQuery(id = 0, query = query, count = 1, lastQueryDateTime = LocalDateTime.now())
            db.getSearchHistoryQueryDao().upsert(newQuery)
        }
    }

    /**
     * Clear whole search history
     */
    suspend fun clearHistory() {
        db.getSearchHistoryQueryDao().deleteAll()
    }

    /**
     * Delete specific query by ID
     */
    suspend fun deleteQueryById(id: String) {
        db.getSearchHistoryQueryDao().deleteQuery(id)
    }

    suspend fun getSuggestions(query: String, count: Int): List<model.SearchHistoryQuery> {
        // A trailing % turns the input into a prefix match: "piz" finds "pizza". Any % or _ typed
        // by the user also acts as a wildcard.
        return db.getSearchHistoryQueryDao().findSuggestions("$query%", count).map { it.toDomainModel() }
    }

    suspend fun findQuery(query: String): model.SearchHistoryQuery? {
        return db.getSearchHistoryQueryDao().findByQuery(query)?.toDomainModel()
    }

    suspend fun saveSearch(query: model.SearchHistoryQuery) {
        // Only bumps an existing row; if the text is not stored yet, nothing is inserted.
        db.getSearchHistoryQueryDao().touchQuery(query.query, LocalDateTime.now())
    }
}
