/*
 * Holds one offer's display data for the bottom-sheet list: identity, text, image, brochure
 * location, prices and shopping-list state. It is exposed to list adapters through AdapterModel,
 * with a fixed column span of 0.
 */
package com.taltatia.zenrorix.sio.bottomsheet.offers.domain.model

import com.taltatia.zenrorix.ui.adapter.AdapterModel
import com.taltatia.model.Price

data class BottomSheetSmallOfferModel(
    override val id: String,
    val name: String,
    val brandName: String,
    val imageUrl: String,
    val brochureId: Long,
    val page: Int,
    val publisherId: Long,
    val isAddedToShoppingList: Boolean,
    val tags: String?,
    val categories: List<String>,
    val discountedPriceRange: Price?,
    val regularPriceRange: Price?,
    val placement: String?,
    val adFormat: String?
) : AdapterModel {
    override val columnSpan = 0
}
