package app.catalog.dto

import app.search5.ContentType
import app.search5.SearchFilter

/**
 * Exhaustive over ContentType, so a new content type fails to compile until it gets a lowercase
 * wire name.
 */
fun ContentType.toFilterType(): BrochureScreenView = when (this) {
    ContentType.BROCHURE -> BrochureScreenView("brochure")
    ContentType.OFFER -> BrochureScreenView("offer")
}

fun SearchFilter.toFilterBody(): FilterBodyDto {
    val name = this.name
    // Each filter kind maps to its own value shape. The name is copied unchanged, and publisher
    // ids are sent as their raw values.
    val value: PriceRange = when (val filter = this@toFilterBody) {
        is SearchFilter.ContentTypeSearchFilter -> ContentTypeValue(filter.types.map(
            transform = ContentType::toFilterType
        )
        )

        is SearchFilter.PriceSearchFilter -> PriceValue(
            buckets = filter.buckets,
            selected = filter.selected,
        )

        is SearchFilter.PublisherSearchFilter -> PublisherValueBody(
            taltatiaIds = filter.taltatiaIds.map { taltatiaId ->
                TaltatiaIdValue(taltatiaId.value)
            }
        )
    }
    return FilterBodyDto(
        name = name,
        value = value
    )
}
