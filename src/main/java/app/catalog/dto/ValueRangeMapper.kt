package app.catalog.dto

import app.search5.ContentCount

/**
 * Copies a ContentCountDto's min and max into the domain ContentCount.
 */
fun ContentCountDto.toValueRange() = ContentCount(
    min = this.min,
    max = this.max,
)
