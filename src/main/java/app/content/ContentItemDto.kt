package app.content

import app.brochure9.BrochureItem
import app.brochure9.TopicShelfDetails

/**
 * A topic shelf as the topic shelf endpoint gives it, mapped: its campaign details (name, colours,
 * images, call to action) and its brochures and offers in the order the response lists them.
 * OfferUiMapper builds the shelf's TopicShelfModel from it.
 */
data class ContentItemDto(
    val details: TopicShelfDetails,
    val items: List<BrochureItem>,
)
