/*
 * Carries one offer search hit, serving both the offer list and impression tracking interfaces
 * from a single set of constructor properties.
 */
package com.taltatia.zenrorix.searchv2.domain.model

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.zenrorix.offers.domain.model.OfferListModel
import com.taltatia.zenrorix.offers.domain.usecase.OfferImpressionTrackingType
import com.taltatia.model.Price

data class OfferSearchResultModel(
    override val id: String,
    override val brochureId: Long,
    override val publisherId: Long,
    override val page: Int,
    override val name: String,
    override val imageUrl: String,
    override val retailerName: String? = null,
    override val isFavorite: Boolean,
    override val discountedPriceRange: Price?,
    override val regularPriceRange: Price?,
    override val placement: String?,
    override val format: String?,
    override val featureName: FeatureName,
    override val dynamicBrochure: Boolean
) : OfferListModel, OfferImpressionTrackingType {

    /**
     * Set from id at construction; as a body property it is left out of equals, hashCode and
     * toString, and copy(id = ...) recomputes it from the new id.
     */
    override val predicateField: String = id
}
