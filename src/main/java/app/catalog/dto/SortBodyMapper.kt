/*
 * Turns a SortInput into the SortBodyDto strings, using the same names SortTypeMapper parses.
 */
package app.catalog.dto

import app.search5.SortDirection
import app.search5.SortInput
import app.search5.SortType

internal fun SortInput.toSortBody() = SortBodyDto(
    name = when (sortType) {
        // Without an else branch, a new SortType won't compile until it is mapped here.
        SortType.RELEVANCE -> "relevance"
        SortType.PRICE -> "price"
        SortType.VALIDITY_END -> "validityEnd"
    },
    direction = when (this.direction) {
        SortDirection.ASC -> "asc"
        SortDirection.DESC -> "desc"
    },
)
