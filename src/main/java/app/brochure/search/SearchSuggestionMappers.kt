/*
 * Converts a search suggestion to a row using its id string, type and value.
 */
package app.brochure.search

import app.search5.SearchSuggestion

fun SearchSuggestion.toSearchSuggestionItem() = SearchItem.SearchSuggestionItem(this.id.stringId, this.type, this.value)
