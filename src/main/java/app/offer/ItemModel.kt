package app.offer

import app.brochure9.AdImage
import app.brochure9.OfferId
import app.shoppinglist.domain.BrochureOffer
import app.storefinder.StoreState
import com.taltatia.zenrorix.ui.adapter.AdapterModel

/**
 * The rows of the offer details list, top to bottom as OfferItemsFactory builds them. Every row
 * takes the full width; its id is the reference the builder gives it.
 */
sealed class ItemModel(override val id: String) : AdapterModel {

    override val columnSpan: Int
        get() = AdapterModel.SPAN_ALL_WIDTH

    /** The save/share row of the offer. */
    data class ButtonsItemModel(
        val itemId: OfferId,
        val canBeHighlighted: Boolean,
        val shareText: String,
        val offerTitle: String,
        val publicationId: AdImage,
        val clipping: BrochureOffer.PricedOffer,
        val isAddedToShoppingList: Boolean = false,
    ) : ItemModel(itemId.stringId)

    data class HeaderTextItemModel(
        val referenceObject: String,
        val text: String,
    ) : ItemModel(referenceObject)

    /** A divider line; all but the first one of a section are indented at the start. */
    data class SeparatorItemModel(
        val referenceObject: String,
        val isHasStartPadding: Boolean = true,
    ) : ItemModel(referenceObject)

    /** One deal: its price (struck through when cancelled by a sale), period and kind of price. */
    data class DealItemModel(
        val itemId: String,
        val description: String?,
        val condition: String?,
        val price: String?,
        val strikeThrough: Boolean,
        val period: String?,
        val priceState: String?,
        val showLock: Boolean,
    ) : ItemModel(itemId)

    /** Plain text; a paragraph gets extra padding, textSize is a dimension resource. */
    data class TextItemModel(
        val referenceObject: String,
        val text: String,
        val selectable: Boolean = false,
        val paragraph: Boolean = false,
        val textSize: Int? = null,
        val isCentered: Boolean = false,
    ) : ItemModel(referenceObject)

    /** The pager of the offer's images. */
    data class GalleryItemModel(
        val ImageList: List<ImageListItemModel>,
    ) : ItemModel("gallery")

    data class LinkoutHeaderModel(
        val referenceObject: String,
        val title: String,
    ) : ItemModel(referenceObject)

    data class LinkoutItemModel(
        val referenceObject: String,
        val label: String,
        val url: String,
    ) : ItemModel(referenceObject)

    data class MediumTextItemModel(
        val referenceObject: String,
        val text: String,
        val isHasPadding: Boolean,
    ) : ItemModel(referenceObject)

    /** The offer's name with its current price and, when it differs, the price before. */
    data class PricesAndNameItemModel(
        val title: String,
        val price: CharSequence?,
        val previousPrice: CharSequence?,
        val isClipping: Boolean,
        val unitPrice: CharSequence? = null,
    ) : ItemModel("prices-and-name")

    data class ProductItemModel(
        val itemId: String,
        val title: String?,
        val name: String?,
        val description: String?,
    ) : ItemModel(itemId)

    /** Empty space of extraSpace dp. */
    data class WhiteSpaceItemModel(
        val referenceObject: String,
        val extraSpace: Float,
    ) : ItemModel(referenceObject)

    /** The nearest store that has the offer, on a small map. */
    data class MapItemModel(
        val store: StoreState,
    ) : ItemModel("map")
}

/**
 * One image of the offer's gallery.
 */
data class ImageListItemModel(
    val imageItemComponentId: String,
    val imageUrl: AdImage,
) : AdapterModel {
    override val id: String
        get() = imageItemComponentId

    override val columnSpan: Int
        get() = AdapterModel.SPAN_ALL_WIDTH
}
