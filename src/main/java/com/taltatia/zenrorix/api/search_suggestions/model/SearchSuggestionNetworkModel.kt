/*
 * Holds one search suggestion, where name and type may both be null.
 */
package com.taltatia.zenrorix.api.search_suggestions.model

data class SearchSuggestionNetworkModel(
        val name: String?,
        val type: SearchSuggestionNetworkType?
)
