/*
 * Holds one offer from a brochure, with its page, position, images and deals, as an
 * OfferImpressionTrackingType for impression tracking. The offer id serves as the predicate field.
 * The regular price and reduced price are computed lazily from the deals list.
 */
package com.taltatia.zenrorix.repository.offers.model

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.zenrorix.offers.domain.usecase.OfferImpressionTrackingType
import com.taltatia.model.Deal
import com.taltatia.model.DealType
import com.taltatia.model.Image
import com.taltatia.model.OfferLinkout
import com.taltatia.model.Price
import com.taltatia.model.Product
import java.util.Date

/**
 * Offer model used for impression tracking.
 */
data class TrackableOffer(
    val id: String,
    override val brochureId: Long,
    val page: Int,
    val name: String,
    val macroMessage: String?,
    val imageFromBrochure: Image,
    val images: List<Image>,
    override val publisherId: Long,
    val publisherName: String? = null,
    val brandName: String,
    val linkouts: List<OfferLinkout>,
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val products: List<Product>,
    val deals: List<Deal>,
    val tags: String?,
    val categories: List<String>,
    override val placement: String?,
    override val format: String?,
    override val featureName: FeatureName,
    val validUntil: Date? = null,
    override val dynamicBrochure: Boolean
) : OfferImpressionTrackingType {
    /**
     * Exposes the offer id as the tracking type's predicate field.
     */
    override val predicateField: String
        get() = id

    /**
     * Takes the first REGULAR_PRICE deal in list order. It is null if there is no such deal or
     * that deal has no price. The value is computed on first access and then cached.
     */
    val regularPrice: Price? by lazy {
        deals.firstOrNull { it.type == DealType.REGULAR_PRICE }?.price
    }

    // cheapest non-regular deal with a non-zero price
    val reducedPrice: Price? by lazy {
        // Example: the deals are REGULAR 5.0, SALE 0.0, SALE null-price and SALE 3.0. The regular
        // deal is excluded. The 0.0 and null prices are dropped, because null counts as 0.0. That
        // leaves 3.0. The result is null if nothing remains.
        deals.filter { it.type != DealType.REGULAR_PRICE }
            .filter { (it.price?.amount ?: 0.0) != 0.0 }
            .sortedBy { it.price?.amount }
            .firstOrNull()?.price
    }
}
