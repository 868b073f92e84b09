/*
 * Search suggestion that pairs a numeric Long id with a display name.
 */
package com.taltatia.api.portal.domain.model

data class SearchSuggestion(
    val id: Long,
    val name: String,
)
