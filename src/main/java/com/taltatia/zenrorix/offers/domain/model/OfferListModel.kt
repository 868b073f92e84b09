/*
 * Lists the values an offer row reads for display and tracking. Implementations also act as
 * adapter models and impression tracking types.
 */
package com.taltatia.zenrorix.offers.domain.model

import com.taltatia.zenrorix.tracking.ImpressionTrackingType
import com.taltatia.zenrorix.ui.adapter.AdapterModel
import com.taltatia.model.Price

interface OfferListModel : AdapterModel, ImpressionTrackingType {
    override val id: String
    val name: String
    val brochureId: Long
    val page: Int
    val imageUrl: String
    val retailerName: String?
    val regularPriceRange: Price?
    val discountedPriceRange: Price?
    val isFavorite: Boolean
    /**
     * By default each offer takes one grid column unless an implementation overrides this.
     */
    override val columnSpan get() = 1
}
