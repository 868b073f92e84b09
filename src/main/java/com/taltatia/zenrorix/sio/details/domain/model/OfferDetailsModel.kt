/*
 * Gathers the data shown for one offer: brochure and page, publisher, images, linkouts, products,
 * deals and clipping.
 */
package com.taltatia.zenrorix.sio.details.domain.model

import com.taltatia.zenrorix.shoppinglist.database.model.Clipping
import com.taltatia.model.Deal
import com.taltatia.model.Image
import com.taltatia.model.OfferLinkout
import com.taltatia.model.Product

data class OfferDetailsModel(
    val id: String,

    val brochureId: Long,

    val macroMessage: String?,

    val page: Int,

    val name: String,

    val images: List<Image>,

    val publisherId: Long,

    val publisherName: String,

    val linkouts: List<OfferLinkout>,

    val products: List<Product>,

    val deals: List<Deal>,

    val isAddedToShoppingList: Boolean = false,

    val clipping: Clipping,
)
