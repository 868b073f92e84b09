package com.taltatia.api.suggestions.domain.model

enum class GroupedSearchSuggestionType {
    RETAILER,
    PRODUCT,
    HISTORY,
    TRENDS,
    CATEGORY,
}
