package com.taltatia.api.suggestions.domain.model

data class GroupedSearchSuggestion(
    val name: String,
    val type: GroupedSearchSuggestionType,
)
