/*
 * Builds the adapter row model. The query doubles as the row id, so equal queries share an id.
 */
package app.search.suggestions

import search.SearchSuggestion

fun SearchSuggestion.toAdapterModel(): AdapterSearchSuggestion {
    val hasClearAllButton = showDeleteAll
    return AdapterSearchSuggestion(
        suggestion = this,
        hasDeleteAllButton = hasClearAllButton,
        id = query,
        columnSpan = 1,
    )
}
