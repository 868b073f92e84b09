/*
 * Defines the rows of an offer details list as a sealed hierarchy of AdapterModel data classes,
 * each carrying an id and a column span. The gallery, buttons and price rows pass a fixed id to
 * the base class, so each kind has one id however many instances exist. Every other row takes its
 * id from the caller, so several rows of the same kind get distinct ids only if the caller
 * supplies them.
 */
package com.taltatia.zenrorix.sio.details.domain.model

import com.taltatia.zenrorix.shoppinglist.database.model.Clipping
import com.taltatia.zenrorix.ui.adapter.AdapterModel

sealed class OfferDetailsListItemModel(override val id : String): AdapterModel {
    /**
     * No subclass overrides this, so every row spans exactly one column.
     */
    override val columnSpan: Int = 1

    data class GalleryItemModel(val imageUrls: List<ImageListItemModel>)
        : OfferDetailsListItemModel("gallery")

    /**
     * The id is always "buttons", whatever offerId holds.
     */
    data class ButtonsItemModel(val offerId: String,
                                val isAddedToShoppingList: Boolean,
                                val shareText: String,
                                val offerName: String,
                                val imageUrl: String,
                                val clipping: Clipping)
        : OfferDetailsListItemModel("buttons")

    data class HeaderTextItemModel(override val id : String, val text: String)
        : OfferDetailsListItemModel(id)

    /**
     * oldPrice is nullable while newPrice is required.
     */
    data class PricesItemModel(val newPrice: String, val oldPrice: String?)
        : OfferDetailsListItemModel("price")

    /**
     * With only id and text given, the row is left-aligned, has no extra padding and has a null
     * textSize.
     */
    data class TextItemModel(override val id : String,
                             val text: String,
                             val centered: Boolean = false,
                             val extraPadding: Boolean = false,
                             val textSize: Int? = null)
        : OfferDetailsListItemModel(id)

    data class LinkoutItemModel(override val id : String,
                                val text: String,
                                val url: String)
        : OfferDetailsListItemModel(id)

    data class SeparatorItemModel(override val id : String,
                                  val hasExtraMargin: Boolean = false)
        : OfferDetailsListItemModel(id)

    data class ProductItemModel(override val id : String,
                                val brand: String,
                                val name: String,
                                val description: String)
        : OfferDetailsListItemModel(id)

    /**
     * hasPadding defaults to true, unlike the flags on the other rows, which default to false.
     */
    data class MediumTextItemModel(override val id : String,
                                   val text: String,
                                   val hasPadding: Boolean = true)
        : OfferDetailsListItemModel(id)

    /**
     * Only price, frequency and type may be null; description and conditions are always required.
     */
    data class DealItemModel(override val id : String,
                             val price: String?,
                             val isPriceStrikethrough: Boolean,
                             val frequency: String?,
                             val type: String?,
                             val isSpecial: Boolean,
                             val description: String,
                             val conditions: String)
        : OfferDetailsListItemModel(id)
}
