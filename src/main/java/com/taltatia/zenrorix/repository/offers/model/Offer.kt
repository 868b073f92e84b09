/*
 * Models one offer placed on a brochure page, with its position, products and deals, and supplies
 * tracking fields through OfferImpressionTrackingType. Both prices are derived lazily from the
 * deals list, so each is computed once on first read.
 */
package com.taltatia.zenrorix.repository.offers.model

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.zenrorix.api.v2.model.OfferLinkOut
import com.taltatia.zenrorix.offers.domain.usecase.OfferImpressionTrackingType
import java.util.Date

data class Offer(
    val id: String,
    override val brochureId: Long,
    val page: Int,
    val name: String,
    val macroMessage: String?,
    val brochureImage: String,
    val images: List<String>,
    override val publisherId: Long,
    val publisherName: String? = null,
    val brandName: String,
    val linkOuts: List<OfferLinkOut>,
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
    override val dynamicBrochure: Boolean,
) : OfferImpressionTrackingType {

    val regularPrice: Price? by lazy {
        // Only the first REGULAR_PRICE deal in list order counts; the result is null when there is
        // none or it has no price.
        deals.firstOrNull { it.type == DealType.REGULAR_PRICE }?.price
    }

    // Cheapest non-regular deal, ignoring deals priced at zero
    val reducedPrice: Price? by lazy {
        // Range prices have a null amount and are dropped too; for example, amounts 0.0, 3.49 and
        // 2.99 yield 2.99.
        deals.filter { it.type != DealType.REGULAR_PRICE }
            .filter { it.price?.amount != null && it.price?.amount != 0.0 }
            .sortedBy { it.price?.amount }
            .firstOrNull()?.price
    }

    override val predicateField: String
        get() = id

    val trackedBrochureId: Long
        get() = brochureId

    val trackedIsDynamicBrochure: Boolean
        get() = dynamicBrochure

    val trackedPublisherId: Long
        get() = publisherId
}
