/*
 * Converts domain search filters into FilterBodyDto request bodies.
 */
package app.catalog.dto

import app.search5.ContentType
import app.search5.SearchFilter

/**
 * Gives each content type its lowercase wire string.
 */
fun ContentType.toFilterType(): ContentTypeValue = when (this) {
    ContentType.BROCHURE -> ContentTypeValue("brochure")
    ContentType.OFFER -> ContentTypeValue("offer")
}

fun SearchFilter.toFilterBody(): FilterBodyDto {
    val name = this.name
    // This when has no else branch, so a new SearchFilter subtype will not compile until it gets a
    // case here. Each subtype yields its own PriceRange implementation.
    val value: PriceRange = when (val filter = this@toFilterBody) {
        is SearchFilter.ContentType -> ContentTypeValues(filter.type.map(
            transform = ContentType::toFilterType
        )
        )

        is SearchFilter.Price -> PriceValue(
            max = filter.max,
            min = filter.min,
        )

        is SearchFilter.Publisher -> PublisherValueBody(
            publisherNames = filter.publisherNames.map { publisherName ->
                PublisherNameDto(publisherName.name, publisherName.value)
            }
        )
    }
    return FilterBodyDto(
        name = name,
        value = value
    )
}
