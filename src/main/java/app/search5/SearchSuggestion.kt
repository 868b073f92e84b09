/*
 * Holds one search suggestion, made of its id, a type string and the suggested value.
 */
package app.search5

import app.brochure9.SearchSuggestionId

data class SearchSuggestion(
    val id: SearchSuggestionId,
    val type: String,
    val value: String
)
