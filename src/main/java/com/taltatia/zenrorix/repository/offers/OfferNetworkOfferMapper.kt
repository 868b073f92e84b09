/*
 * Converts an offer received from the network API into the repository's Offer model, converting
 * its deals and products with the two public helpers. map takes brochure id, page and on-page
 * rectangle from the first container, picks a title, and scales every product image to a thumbnail
 * URL. mapDeal translates the deal type string, pulls loyalty-card and free-text conditions, and
 * delegates the price to DealsToPriceMapper. Absent optional lists become empty lists, and absent
 * strings become empty strings.
 */
package com.taltatia.zenrorix.repository.offers

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.images.scaling.ImagePolicyGroup
import com.taltatia.images.scaling.ImageUrlMapper
import com.taltatia.zenrorix.api.v2.model.DealNetworkModel
import com.taltatia.zenrorix.api.v2.model.OfferNetworkModel
import com.taltatia.zenrorix.api.v2.model.OfferPosition
import com.taltatia.zenrorix.api.v2.model.OfferProductImage
import com.taltatia.zenrorix.api.v2.model.ProductNetworkModel
import com.taltatia.zenrorix.repository.offers.model.Deal
import com.taltatia.zenrorix.repository.offers.model.DealType
import com.taltatia.zenrorix.repository.offers.model.Frequency
import com.taltatia.zenrorix.repository.offers.model.Offer
import com.taltatia.zenrorix.repository.offers.model.Product
import com.taltatia.zenrorix.util.Mapper

class OfferNetworkOfferMapper(
    private val dealsToPriceMapper: DealsToPriceMapper,
    private val imageUrlMapper: ImageUrlMapper
) : Mapper<OfferNetworkModel, Offer> {

    /**
     * Unknown type strings become DealType.OTHER, but frequency goes through Frequency.valueOf, so
     * its string must match an enum constant name exactly. The first condition whose loyalty
     * program is a card sets both requiresLoyaltyCard and loyaltyProgramName. Without such a
     * condition the flag is false and the name is null.
     */
    fun mapDeal(deal: DealNetworkModel) =
        Deal(
            type = when (deal.type) {
                "SPECIAL_PRICE" -> DealType.SPECIAL_PRICE
                "REGULAR_PRICE" -> DealType.REGULAR_PRICE
                "SALES_PRICE" -> DealType.SALES_PRICE
                else -> DealType.OTHER
            },
            frequency = deal.frequency?.let { Frequency.valueOf(it) },
            requiresLoyaltyCard = deal.conditions?.firstOrNull { it.loyaltyProgramCondition?.isCard == true } != null,
            loyaltyProgramName = deal.conditions?.firstOrNull { it.loyaltyProgramCondition?.isCard == true }?.loyaltyProgramCondition?.name,
            condition = deal.conditions?.firstOrNull { it.other != null }?.other ?: "",
            description = deal.description ?: "",
            price = dealsToPriceMapper.map(deal)
        )

    /**
     * Each description block contributes its title and then its paragraph, with nulls dropped. For
     * example, blocks (A, null) and (B, c) give [A, B, c]. Image URLs are kept unscaled here.
     */
    fun mapProduct(product: ProductNetworkModel) =
        Product(
            name = product.name,
            gtin = product.gtin,
            sku = product.sku,
            descriptionParagraphs = product.description?.flatMap { listOfNotNull(it.title, it.paragraph) } ?: emptyList(),
            brandName = product.brand?.name ?: "",
            images = product.images.map(OfferProductImage::url)
        )

    override fun map(from: OfferNetworkModel): Offer {
        // Needs at least one container, because first() throws on an empty list; any later
        // containers are ignored.
        val container = from.containers.first()
        val description = OfferNetworkOfferMapperKt.flattenDescriptionFromCategory(from)
        val levelZero = OfferNetworkOfferMapperKt.isLevelZero(from)
        // Level-zero offers use their own categories, and other offers use the first product's.
        val categories = if (levelZero) from.categories else from.products?.firstOrNull()?.categories
        // The first product with a non-empty name wins, so products named "" and "Milk" give
        // "Milk". Without one, categories ["Dairy", "Cheese"] give "Dairy, Cheese".
        val title =
            from.products?.firstOrNull { it.name.isNotEmpty() }?.name
                ?: from.categories?.joinToString(", ")
                ?: ""

        val productImages: MutableList<String> = mutableListOf()
        from.products?.forEach { product ->
            productImages += product.images.map {
                // Unlike mapProduct, these URLs go through the thumbnail image policy and are
                // gathered from all products in order.
                imageUrlMapper.map(it.url, ImagePolicyGroup.OFFER_THUMBNAIL)
            }
        }

        // A container without a position falls back to page 0.
        val position = container.position ?: OfferPosition(0, null)

        return Offer(
            id = from.id,
            brochureId = container.legacyBrochureId.toLong(),
            page = position.page,
            name = title,
            macroMessage = from.macroMessage,
            brochureImage = from.image.url,
            images = productImages,
            // the numeric retailer id is the part after the first '-'
            publisherId = from.publisherId.split('-')[1].toLong(),
            publisherName = from.publisherName,
            brandName = from.products?.firstOrNull()?.brand?.name ?: "",
            linkOuts = from.linkOuts ?: emptyList(),

            x = position.coordinates.topLeft.x,
            y = position.coordinates.topLeft.y,
            width = position.coordinates.width,
            height = position.coordinates.height,
            products = from.products?.map(::mapProduct) ?: emptyList(),
            deals = from.deals?.map(::mapDeal) ?: emptyList(),
            tags = description,
            categories = categories ?: emptyList(),
            placement = from.placement,
            format = from.adFormat,
            featureName = FeatureName.SearchResults,
            validUntil = from.validUntil,
            dynamicBrochure = container.type.contentEquals("dynamic_brochure")
        )
    }
}
