/*
 * Builds the list shown for a query by running three lookups concurrently: repository suggestions,
 * matching history entries and fixed trend labels. Each list gets category header rows from
 * groupWithTitles, and the three grouped lists are joined. Titles and trend labels come from the
 * resource provider.
 */
package search

import resources.ResourceProvider
import app.search.history.SearchHistoryRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import strings.SearchStrings

class SearchSuggestions(
    private val searchSuggestionRepository: SearchLocalRepository,
    private val searchHistoryRepository: SearchHistoryRepository,
    private val resourceProvider: ResourceProvider,
    private val scope: CoroutineScope
) {
    /**
     * Runs the three lookups concurrently in scope, then joins them in a fixed order: suggestions,
     * history, trends. Any exception from a lookup or a title lookup becomes Result.failure
     * instead of being thrown, unless the caller itself was cancelled.
     */
    suspend fun search(query: String): Result<List<SearchSuggestion>> {
        return try {
            val suggestions =
                scope.async { getSuggestions(query) }
            val history =
                scope.async { getHistoryMatches(query) }
            val trends =
                scope.async { getTrends() }
            // Awaiting in this order keeps the output order fixed no matter which lookup finishes
            // first.
            val validSuggestions = groupWithTitles(suggestions.await())
            val validHistory = groupWithTitles(history.await())
            val trendsList = groupWithTitles(trends.await())
            Result.success(
                validSuggestions + validHistory + trendsList
            )
        } catch (e: Throwable) {
            currentCoroutineContext().ensureActive()
            Result.failure(e)
        }
    }

    // Splits retailers from the other items and puts a category header before each non-empty group.
    private suspend fun groupWithTitles(suggestions: List<SearchSuggestion>): List<SearchSuggestion> {
        // groupBy keeps the order in which each key first appears, so [PRODUCT a, RETAILER b,
        // PRODUCT c] becomes [Product header, a, c, Retailer header, b], while a list that starts
        // with a retailer puts the retailer group first.
        val map = suggestions.groupBy {
            it.type == SearchItemType.RETAILER
        }
        val builtList = mutableListOf<SearchSuggestion>()
        for (item in map.values) {
            val list = item.toMutableList()
            if (list.isNotEmpty()) {
                // The header's title comes from the group's first item, so a non-retailer group
                // with mixed types is labelled by whichever type leads it.
                val topItemType = list[0].type
                list.add(
                    0, SearchSuggestion(
                        SearchSuggestionMapper.getCategoryTitle(topItemType, resourceProvider),
                        SearchItemType.CATEGORY,
                        topItemType == SearchItemType.HISTORY
                    )
                )
            }
            builtList.addAll(list)
        }
        return builtList
    }

    private suspend fun getTrends(): List<SearchSuggestion> {
        // Trends ignore the query and always yield the same three labels, in the companion list's
        // order.
        return trendLabelIds.map { idTrendText ->
            val fromVal = resourceProvider.getString(
                idTrendText
            )
            SearchSuggestion(
                fromVal,
                SearchItemType.TRENDS
            )
        }
    }

    private suspend fun getHistoryMatches(query: String): List<SearchSuggestion> =
        searchHistoryRepository.getHistoryItems(query, 10).map { SearchSuggestionMapper.toSearchItem(it) }

    private suspend fun getSuggestions(query: String): List<SearchSuggestion> {
        // An empty query yields no repository suggestions, while history and trends still run;
        // otherwise only the first three results are kept.
        if (query.isEmpty()) return listOf()
        return searchSuggestionRepository.findSuggestions(query).take(3)
    }

    companion object {
        private val trendLabelIds = listOf(
            SearchStrings.trendLabel1,
            SearchStrings.trendLabel2,
            SearchStrings.trendLabel3
        )
    }
}
