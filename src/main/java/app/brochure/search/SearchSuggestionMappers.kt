package app.brochure.search

import app.search.SearchSuggestion

/**
 * The suggestion value becomes the displayed text; id and type pass through unchanged.
 */
fun SearchSuggestion.toSearchSuggestionItem() = SearchItem.SearchSuggestionsModel(this.id, this.type, this.value)
