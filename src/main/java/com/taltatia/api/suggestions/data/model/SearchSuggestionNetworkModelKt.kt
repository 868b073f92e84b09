/*
 * Converts one raw suggestion to a domain suggestion, or returns null when it has no usable name
 * or its type is not recognized.
 */
package com.taltatia.api.suggestions.data.model

import com.taltatia.api.suggestions.domain.model.GroupedSearchSuggestion
import com.taltatia.api.suggestions.domain.model.GroupedSearchSuggestionType

fun SearchSuggestionNetworkModel.toDomain(): GroupedSearchSuggestion? {
    // An empty name is rejected just like a missing one.
    val name = name
        ?.takeIf { it.isNotEmpty() }
        ?: return@toDomain null

    // Uppercasing makes matching case-insensitive: "brand" becomes BRAND and yields RETAILER,
    // while a null type reaches else.
    val type = type?.uppercase()

    return when (type) {
        "BRAND",
        "MANUFACTURER",
        "PUBLISHER",
        "RETAILER",
        -> GroupedSearchSuggestion(name = name, type = GroupedSearchSuggestionType.RETAILER)

        "PRODUCT" -> GroupedSearchSuggestion(name = name, type = GroupedSearchSuggestionType.PRODUCT)

        "HISTORY" -> GroupedSearchSuggestion(name = name, type = GroupedSearchSuggestionType.HISTORY)

        else -> null // unknown or missing types are ignored
    }
}
