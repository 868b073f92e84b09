package com.taltatia.api.content.data.model

import com.taltatia.common.text.PriceFormatter
import com.taltatia.model.Image
import com.taltatia.model.Offer

/**
 * Uses the first product's categories when the offer has none. An empty list gives null, and
 * ["a","b"] gives "a b".
 */
fun OfferNetworkModel.getTags(): String? =
    (categories ?: products?.firstOrNull()?.categories)
        ?.takeIf { it.isNotEmpty() }
        ?.joinToString(separator = " ")

/**
 * Returns null when neither the offer nor its first product has categories, or when the first
 * container has no position.
 */
fun OfferNetworkModel.toDomain(priceFormatter: PriceFormatter): Offer? {
    val categories = categories ?: products?.firstOrNull()?.categories
    return categories
        ?.let {
            // Uses the first non-empty product name, otherwise the categories joined, e.g. "a, b".
            val offerName = products?.find { it.name.isNotEmpty() }?.name ?: categories.joinToString(", ")
            containers?.firstOrNull()?.position?.let { position ->
                Offer(
                    id = id,
                    legacyBrochureId = containers.first().legacyBrochureId.toLong(),
                    pageNumber = containers.first().position!!.page,
                    name = offerName,
                    description = macroMessage,
                    image = image.toDomain(),
                    productImages = products?.flatMap { it.images.map { it.toDomain() } } ?: emptyList(),
                    publisherId = publisherId.split('-')[1].toLong(),
                    vendor = publisherName,
                    brand = products?.firstOrNull()?.brand?.name ?: "",
                    linkOuts = linkouts?.map { it.toDomain() } ?: emptyList(),
                    searchTags = categories,
                    tags = getTags(),
                    x = position.coordinates.topLeft.x,
                    y = position.coordinates.topLeft.y,
                    width = position.coordinates.width,
                    height = position.coordinates.height,
                    products = products?.map { it.toDomain() } ?: emptyList(),
                    deals = deals?.map { it.toDomain(priceFormatter) } ?: emptyList(),
                    isDynamicBrochure = containers.first().type == "dynamic_brochure",
                )
            }
        }
}
