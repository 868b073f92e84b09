/*
 * Turns search item types into localized category titles fetched from the resource provider, and
 * turns stored history queries into HISTORY suggestions. The public functions only forward to
 * private helpers.
 */
package search

import resources.ResourceProvider
import strings.SearchStrings
import search.history3.SearchHistoryQuery

object SearchSuggestionMapper {

    suspend fun getCategoryTitle(type: SearchItemType, resourceProvider: ResourceProvider): String =
        resolveTitle(type, resourceProvider)

    fun toSearchItem(query: SearchHistoryQuery): SearchSuggestion =
        toHistoryItem(query)

    private suspend fun resolveTitle(type: SearchItemType, resourceProvider: ResourceProvider): String =
        when (type) {
            SearchItemType.RETAILER ->
                resourceProvider.getString(SearchStrings.retailerTitle)
            SearchItemType.PRODUCT ->
                resourceProvider.getString(SearchStrings.productTitle)
            SearchItemType.HISTORY ->
                resourceProvider.getString(SearchStrings.historyTitle)
            SearchItemType.TRENDS ->
                resourceProvider.getString(SearchStrings.trendsTitle)
            else -> ""
        }

    private fun toHistoryItem(query: SearchHistoryQuery): SearchSuggestion = SearchSuggestion(
        query = query.query,
        type = SearchItemType.HISTORY

    )
}
