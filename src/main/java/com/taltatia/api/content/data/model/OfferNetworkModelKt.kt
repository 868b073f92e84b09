package com.taltatia.api.content.data.model

import com.taltatia.common.text.PriceFormatter
import com.taltatia.model.Image
import com.taltatia.model.Offer

/**
 * An empty but non-null categories list does not fall back to the products and gives null; for
 * example ["food","dairy"] gives "food dairy".
 */
fun OfferNetworkModel.getTags(): String? =
    (categories ?: products?.firstOrNull()?.categories)
        ?.takeIf { it.isNotEmpty() }
        ?.joinToString(separator = " ")

fun OfferNetworkModel.toDomain(priceFormatter: PriceFormatter): Offer? {
    // An empty but non-null list still counts as found here, so the offer is built with empty
    // categories and null tags.
    val categories = categories ?: products?.firstOrNull()?.categories
    return categories
        ?.let {
            // For example, with no named product, ["food","dairy"] gives the name "food, dairy".
            val offerName = products?.find { it.name.isNotEmpty() }?.name ?: categories.joinToString(", ")
            // Only the first container supplies brochure id, page, position and the
            // dynamic_brochure check; publisherId must contain a '-' followed by a number, so
            // "x-42" gives 42.
            containers?.firstOrNull()?.position?.let { position ->
                Offer(
                    id = id,
                    brochureId = containers.first().legacyBrochureId.toLong(),
                    page = containers.first().position.page,
                    name = offerName,
                    macroMessage = macroMessage,
                    imageFromBrochure = image.toDomain(),
                    images = products?.flatMap { it.images.map { it.toDomain() } } ?: emptyList(),
                    publisherId = publisherId.split('-')[1].toLong(),
                    publisherName = publisherName,
                    brandName = products?.firstOrNull()?.brand?.name ?: "",
                    linkouts = linkouts?.map { it.toDomain() } ?: emptyList(),
                    categories = categories,
                    tags = getTags(),
                    x = position.coordinates.topLeft.x,
                    y = position.coordinates.topLeft.y,
                    width = position.coordinates.width,
                    height = position.coordinates.height,
                    products = products?.map { it.toDomain() } ?: emptyList(),
                    deals = deals?.map { it.toDomain(priceFormatter) } ?: emptyList(),
                    isPartOfDynamicBrochure = containers.first().type == "dynamic_brochure",
                )
            }
        }
}
