package app.catalog.dto

import E4.j_2

/**
 * value is the variant that toFilterBody builds for the filter's kind.
 */
data class FilterBodyDto(
    @j_2("name")
    val name: String,
    @j_2("value")
    val value: PriceRange
)
