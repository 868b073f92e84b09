package search

import com.taltatia.api.suggestions.data.model.toDomain
import com.taltatia.common.cache.CacheManager
import search4.SuggestRepository

/**
 * Suggestions of the suggest service for a typed query, kept in memory per query until the app's
 * caches are cleared.
 */
class SearchLocalRepository internal constructor(
    cache: CacheManager,
    private val remoteDataSource: SuggestRepository,
) {
    private val suggestions = mutableMapOf<String, List<SearchSuggestion>>()

    init {
        cache.addListener { synchronized(suggestions) { suggestions.clear() } }
    }

    suspend fun findSuggestions(query: String): List<SearchSuggestion> {
        synchronized(suggestions) { suggestions[query] }?.let { return it }
        val found = remoteDataSource.suggest(query).suggestions
            .mapNotNull { it.toDomain() }
            .map { SearchSuggestion(it.name, SearchItemType.valueOf(it.type.name)) }
        synchronized(suggestions) { suggestions[query] = found }
        return found
    }
}
