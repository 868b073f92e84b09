/*
 * Wraps a search suggestion with the display flag and identity that an adapter row needs.
 */
package app.search.suggestions

import common.Identifiable
import search.SearchSuggestion

data class AdapterSearchSuggestion(
    val suggestion: SearchSuggestion,
    val hasDeleteAllButton: Boolean,
    override val id: String,
    override val columnSpan: Int,
) : Identifiable
