/*
 * Converts an offer network model into a TrackableOffer tagged with the SearchResults feature
 * name, or returns null when the offer has no container, no categories or no usable title. map
 * reads brochure id, page and the placement box from the first container. It rewrites product
 * image URLs through imageUrlMapper and hands each product and deal to mapProduct and mapDeal.
 * mapDeal leaves price calculation to dealsToPriceMapper.
 */
package com.taltatia.zenrorix.repository.offers

import com.taltatia.api.destinations.data.model.DealNetworkModel
import com.taltatia.api.destinations.data.model.OfferNetworkModel
import com.taltatia.api.destinations.data.model.OfferPositionNetworkModel
import com.taltatia.api.destinations.data.model.ProductNetworkModel
import com.taltatia.api.destinations.data.model.toDomain
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.util.Mapper
import com.taltatia.images.scaling.ImagePolicyGroup
import com.taltatia.images.scaling.ImageUrlMapper
import com.taltatia.zenrorix.repository.offers.model.TrackableOffer
import com.taltatia.model.Deal
import com.taltatia.model.DealType
import com.taltatia.model.Frequency
import com.taltatia.model.Product

class OfferNetworkTrackableOfferMapper(
    private val dealsToPriceMapper: DealsToPriceMapper,
    private val imageUrlMapper: ImageUrlMapper
) : Mapper<OfferNetworkModel, TrackableOffer?> {

    override fun map(from: OfferNetworkModel): TrackableOffer? {
        // Only the first container is read, and an offer whose containers are null or empty is
        // dropped.
        val offerContainer = from.containers?.firstOrNull() ?: return null
        val flattenedCategories = from.flattenDescriptionFromCategory()
        // Offer-level categories take precedence over the first product's, and an empty list is
        // kept as it is. Only when both are null is the offer dropped.
        val categories = from.categories ?: from.products?.firstOrNull()?.categories ?: return null
        // Prefers the first non-empty product name. Otherwise the offer categories are joined, so
        // ["Dairy","Cheese"] gives "Dairy, Cheese", while an empty category list gives an empty
        // title rather than null.
        val title = from.products?.firstOrNull { it.name.isNotEmpty() }?.name
            ?: from.categories?.joinToString(separator = ", ") { it }
            ?: return null
        // A missing position is replaced by a default model with 0 as its first argument, so page
        // and the box fields below are read from it.
        val position = offerContainer.position ?: OfferPositionNetworkModel(0, null)
        return TrackableOffer(
            id = from.id,
            brochureId = offerContainer.legacyBrochureId.toLong(),
            page = position.page,
            name = title,
            macroMessage = from.macroMessage,
            imageFromBrochure = from.image.toDomain(),
            images = from.products
                ?.flatMap {
                    // Images of all products are flattened into one list in product order, and
                    // each URL is rewritten for OFFER_THUMBNAIL. The per-product images built in
                    // mapProduct keep their original URLs.
                    it.images
                        .map { image ->
                            image.copy(
                                url = imageUrlMapper.map(
                                    image.url,
                                    ImagePolicyGroup.OFFER_THUMBNAIL
                                )
                            )
                                .toDomain()
                        }
                }.orEmpty(),
            // The numeric publisher id is the second '-'-separated part
            publisherId = from.publisherId.split('-')[1].toLong(),
            publisherName = from.publisherName,
            brandName = from.products?.firstOrNull()?.brand?.name.orEmpty(),
            linkouts = from.linkouts?.map { linkout -> linkout.toDomain() }.orEmpty(),
            x = position.coordinates.topLeft.x,
            y = position.coordinates.topLeft.y,
            width = position.coordinates.width,
            height = position.coordinates.height,
            products = from.products?.map { mapProduct(it) }.orEmpty(),
            deals = from.deals?.map { mapDeal(it) }.orEmpty(),
            tags = flattenedCategories,
            categories = categories,
            placement = from.placement,
            format = from.adFormat,
            featureName = FeatureName.SearchResults,
            validUntil = from.validUntil,
            dynamicBrochure = offerContainer.type.contentEquals("dynamic_brochure")
        )
    }

    /**
     * Unknown type strings become OTHER, and the condition is the first non-null other text or "".
     * The loyalty flag and program name come from the same first card condition, so the name is
     * null whenever the flag is false.
     */
    fun mapDeal(deal: DealNetworkModel) =
        Deal(
            type = when (deal.type) {
                "SPECIAL_PRICE" -> DealType.SPECIAL_PRICE
                "REGULAR_PRICE" -> DealType.REGULAR_PRICE
                "SALES_PRICE" -> DealType.SALES_PRICE
                else -> DealType.OTHER
            },
            description = deal.description ?: "",
            condition = deal.conditions
                ?.firstOrNull { it.other != null }
                ?.other
                .orEmpty(),
            frequency = deal.frequency?.let { Frequency.valueOf(it) },
            requiresLoyaltyCard = deal.conditions?.firstOrNull { it.loyaltyProgramCondition?.isCard == true } != null,
            loyaltyProgramName = deal.conditions
                ?.firstOrNull { it.loyaltyProgramCondition?.isCard == true }
                ?.loyaltyProgramCondition
                ?.name,
            price = dealsToPriceMapper.map(deal)
        )

    /**
     * Description entries are flattened in order, with each title before its paragraph and null
     * parts skipped. For example, [(A, null), (B, b)] gives ["A", "B", "b"], and a null
     * description gives an empty list.
     */
    fun mapProduct(product: ProductNetworkModel): Product {
        val paragraphs: ArrayList<String> = product.description?.let { texts ->
            val paragraphs = arrayListOf<String>()
            texts.forEach { text ->
                text.title?.let { paragraphs.add(it) }
                text.paragraph?.let { paragraphs.add(it) }
            }
            paragraphs
        }.orEmpty().toCollection(arrayListOf())
        return Product(
            name = product.name,
            gtin = product.gtin,
            sku = product.sku,
            brandName = product.brand?.name.orEmpty(),
            descriptionParagraphs = paragraphs,
            images = product.images.map { it.toDomain() }
        )
    }
}
