/*
 * Converts any FilterDto to its domain filter; the sealed hierarchy makes this when exhaustive
 * without an else branch.
 */
package app.catalog.dto

import app.search5.ContentFilter

fun FilterDto.toDomain(): ContentFilter {
    return when (this) {
        is FilterDto.ContentTypeDto -> toContentTypeDomain()
        is FilterDto.PriceDto -> toPriceDomain()
        is FilterDto.PublisherDto -> toPublisherDomain()
    }
}
