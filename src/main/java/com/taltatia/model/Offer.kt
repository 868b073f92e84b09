/*
 * Describes one offer in a brochure, with its images, linkouts, products and deals. The two lazy
 * prices are worked out from deals on first access and then cached.
 */
package com.taltatia.model

data class Offer(
    val id: String,
    val brochureId: Long,
    val page: Int,
    val name: String,
    val macroMessage: String?,
    val imageFromBrochure: Image,
    val images: List<Image>,
    val publisherId: Long,
    val publisherName: String,
    val brandName: String,
    val linkouts: List<OfferLinkout>,
    val categories: List<String>,
    val tags: String?,
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val products: List<Product>,
    val deals: List<Deal>,
    val isPartOfDynamicBrochure: Boolean
) {
    /**
     * Uses only the first REGULAR_PRICE deal when several exist.
     */
    val regularPrice: Price? by lazy {
        deals.find { it.type == DealType.REGULAR_PRICE }?.price
    }

    /**
     * Picks the cheapest non-regular deal whose amount is neither null nor 0.0; amounts 3.0, 0.0,
     * null, 2.5 give 2.5.
     */
    val reducedPrice: Price? by lazy {
        deals.filter { it.type != DealType.REGULAR_PRICE }.filter { it.price?.amount != null && it.price?.amount != 0.0 }
            .sortedBy { it.price?.amount }.firstOrNull()?.price
    }
}
