package app.list.items

import app.brochure9.AdImage
import app.brochure9.BrochureId
import app.brochure9.OfferContext
import app.brochure9.OfferId
import app.brochure9.PublisherId
import app.brochure9.ShoppingListItemId
import common.Identifiable

/**
 * A sealed model describing an item to display in the list.
 */
sealed class ListItemModel(
    override val id: String,
    open val filterCategory: Int
) : Identifiable {

    /**
     * Declared in the base class body and never overridden, so every model reports the same
     * viewType, and data class equality in the subclasses ignores it.
     */
    val viewType = 1

    /**
     * Passes the fixed id "offer_suggestions" and filterCategory 0 to the base, so all instances
     * share them; the constructor is not public.
     */
    class OfferSuggestionsItemModel protected constructor() :
        ListItemModel("offer_suggestions", 0) {

        /**
         * Starts as null and only this class can reassign it; because equals and hashCode derive
         * from it, changing it while the model sits in a hash-based collection would break lookups
         * there.
         */
        var suggestions: List<SuggestedOfferModel>? = null
            private set

        /**
         * Only suggestions is compared, because id and filterCategory are always the same for
         * this model.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // The class is final, so this rejects every other ListItemModel subtype as well as
            // unrelated objects.
            if (other !is OfferSuggestionsItemModel) {
                return false
            }
            return suggestions == other.suggestions
        }

        override fun hashCode(): Int {
            // A null suggestions list hashes to 0, matching equals, which treats two null lists
            // as equal.
            return suggestions?.hashCode() ?: 0
        }

        /**
         * Prints only suggestions, under the label list, since id and filterCategory carry no
         * per-instance information.
         */
        override fun toString(): String {
            return "OfferSuggestionsItemModel(list=$suggestions)"
        }
    }

    /**
     * Generated equals includes rightIconAction, and function values compare by reference, so two
     * headers with identical text but separately created lambdas are unequal.
     */
    data class ListHeaderItemModel(
        override val id: String,
        override val filterCategory: Int,
        val title: String,
        val leftIconResourceId: Int = 0,
        val itemCount: String,
        val publisherId: PublisherId? = null,
        val brochureId: BrochureId? = null,
        val rightIconResourceId: Int = 0,
        val rightIconAction: (() -> Unit)? = null,
    ) : ListItemModel(id, filterCategory)

    /**
     * Both amounts default to null, so a footer can be built with only id and filterCategory.
     */
    data class ListFooterItemModel(
        override val id: String,
        override val filterCategory: Int,
        val totalCost: String? = null,
        val savings: String? = null,
    ) : ListItemModel(id, filterCategory)

    /**
     * Only filters is a constructor property, so equality and hashing depend on it alone; id
     * "filters" and filterCategory -1 are fixed for every instance.
     */
    data class FiltersItemModel(
        val filters: List<FilterState>
    ) : ListItemModel("filters", -1)


    /**
     * Generated equality covers uuid and position too, so the same entry moved to another position
     * counts as a different model.
     */
    data class TextItemModel(
        override val id: String,
        override val shoppingListItemId: ShoppingListItemId,
        override val filterCategory: Int,
        val title: String,
        override val isChecked: Boolean,
        val offerCount: Int? = null,
        val uuid: String,
        val position: Int = 0
    ) : Selectable, ListItemModel(id, filterCategory)

    /**
     * Unlike the offer models, image is non-null here and there is no offerId.
     */
    data class BookmarkItemModel(
        override val id: String,
        override val shoppingListItemId: ShoppingListItemId,
        override val filterCategory: Int,
        val title: String,
        override val isChecked: Boolean,
        val image: AdImage,
        val brochureId: BrochureId,
        val page: Int,
        val expirationDate: String?,
        val isExpired: Boolean = false,
        val publisherName: String,
        val notificationEnabled: Boolean,
        val publisherId: PublisherId?,
        val position: Int = 0
    ) : Selectable, ListItemModel(id, filterCategory)

    /**
     * Prices are held as CharSequence text rather than numbers, while unitPrice is a plain String.
     */
    data class OfferItemModel(
        override val id: String,
        override val shoppingListItemId: ShoppingListItemId,
        override val filterCategory: Int,
        val title: String,
        override val isChecked: Boolean,
        val image: AdImage?,
        val brochureId: BrochureId,
        val page: Int,
        val offerId: OfferId,
        val expirationDate: String?,
        val isExpired: Boolean = false,
        val publisherName: String,
        val publisherId: PublisherId?,
        val notificationEnabled: Boolean,
        val regularPrice: CharSequence?,
        val reducedPrice: CharSequence?,
        val unitPrice: String?,
        val isFavorite: Boolean,
        val position: Int = 0,
        val offerContext: OfferContext,
    ) : Selectable, ListItemModel(id, filterCategory)

    /**
     * Carries prices as Double with a separate currencyCode, and isExpired has no default, so
     * callers must always supply it; there is no position, isFavorite or offerContext.
     */
    data class TemporaryOfferItemModel(
        override val id: String,
        override val shoppingListItemId: ShoppingListItemId,
        override val filterCategory: Int,
        val title: String,
        override val isChecked: Boolean,
        val image: AdImage?,
        val brochureId: BrochureId,
        val page: Int,
        val offerId: OfferId,
        val expirationDate: String?,
        val isExpired: Boolean,
        val publisherName: String,
        val publisherId: PublisherId?,
        val notificationEnabled: Boolean,
        val regularPrice: Double?,
        val reducedPrice: Double?,
        val isRecommendedPrice: Boolean,
        val unitPrice: String?,
        val currencyCode: String?,
    ) : Selectable, ListItemModel(id, filterCategory)
}
