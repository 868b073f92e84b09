/*
 * Pairs a search suggestion name with its grouped suggestion type.
 */
package com.taltatia.zenrorix.searchv2.domain.model

data class GroupedSearchSuggestion(
    val name: String,
    val type: GroupedSearchSuggestionType
)
