package com.taltatia.zenrorix.api.destinations.shelf.model

/**
 * Paging information of a shelf response.
 */
data class Page(
    val size: Int,
    val totalElements: Int,
    val totalPages: Int,
    val number: Int
)
