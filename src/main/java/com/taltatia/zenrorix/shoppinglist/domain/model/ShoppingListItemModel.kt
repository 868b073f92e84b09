/*
 * Defines the row types of the shopping-list screen as one sealed hierarchy, where each subclass
 * carries the data for one kind of row and implements AdapterModel through the shared id and
 * column span. Text, bookmark, temporary offer and offer rows also implement Checkable by
 * overriding isChecked. Header, footer, suggestions and filters rows do not.
 */
package com.taltatia.zenrorix.shoppinglist.domain.model

import androidx.annotation.DrawableRes
import com.taltatia.zenrorix.ui.adapter.AdapterModel

/**
 * Most subclasses redeclare id and filterCategory as their own constructor properties and pass
 * them up here, so reads on any row return the subclass values.
 */
sealed class ShoppingListItemModel(override val id: String, open val filterCategory: Int) :
    AdapterModel {

    /**
     * No subclass overrides this, so every row spans one column.
     */
    override val columnSpan: Int = 1

    /**
     * The icon ids default to 0 and the click action to null when they are not given. itemCount is
     * held as ready-made text, not a number.
     */
    data class ListHeaderItemModel(
        override val id: String,
        override val filterCategory: Int,
        val title: String,
        @param:DrawableRes val leftIconResourceId: Int = 0,
        val itemCount: String,
        val brochureId: Long = 0,
        @param:DrawableRes val rightIconResourceId: Int = 0,
        val rightIconAction: (() -> Unit)? = null
    ) : ShoppingListItemModel(id, filterCategory)

    /**
     * Both amounts are optional, preformatted strings.
     */
    data class ListFooterItemModel(
        override val id: String,
        override val filterCategory: Int,
        val totalCost: String? = null,
        val savings: String? = null
    ) : ShoppingListItemModel(id, filterCategory)

    data class TextItemModel(
        override val id: String,
        override val filterCategory: Int,
        val title: String,
        override val isChecked: Boolean,
        val offerCount: Int? = null,
        val uuid: String,
        val position: Int = 0
    ) : ShoppingListItemModel(id, filterCategory), Checkable

    data class BookmarkItemModel(
        override val id: String,
        override val filterCategory: Int,
        val title: String,
        override val isChecked: Boolean,
        val imageUrl: String?,
        val brochureId: Long,
        val page: Int,
        val expirationDate: String?,
        val isExpired: Boolean = false,
        val publisherName: String,
        val notificationEnabled: Boolean,
        val publisherId: Long?,
        val position: Int = 0
    ) : ShoppingListItemModel(id, filterCategory), Checkable

    /**
     * Prices are held here as raw Double values with a separate currency code, unlike
     * OfferItemModel.
     */
    data class TemporaryOfferItemModel(
        override val id: String,
        override val filterCategory: Int,
        val title: String,
        override val isChecked: Boolean,
        val imageUrl: String?,
        val brochureId: Long,
        val page: Int,
        val offerId: String,
        val expirationDate: String?,
        val isExpired: Boolean = false,
        val publisherName: String,
        val publisherId: Long?,
        val notificationEnabled: Boolean,
        val regularPrice: Double?,
        val reducedPrice: Double?,
        val currencyCode: String?,
    ) : ShoppingListItemModel(id, filterCategory), Checkable

    /**
     * Prices arrive already formatted as strings, and isFavorite exists only on this row type.
     */
    data class OfferItemModel(
        override val id: String,
        override val filterCategory: Int,
        val title: String,
        override val isChecked: Boolean,
        val imageUrl: String?,
        val brochureId: Long,
        val page: Int,
        val offerId: String,
        val expirationDate: String?,
        val isExpired: Boolean = false,
        val publisherName: String,
        val publisherId: Long?,
        val notificationEnabled: Boolean,
        val regularPrice: String?,
        val reducedPrice: String?,
        val isFavorite: Boolean,
        val position: Int = 0
    ) : ShoppingListItemModel(id, filterCategory), Checkable

    /**
     * The id and filterCategory (-1) are fixed, so every suggestions row has the same id. Equality
     * compares only the list.
     */
    data class OfferSuggestionsItemModel(val list: List<SuggestedOfferModel>) :
        ShoppingListItemModel("offerSuggestion", -1)

    /**
     * Like the suggestions row, this uses a constant id and -1, and equality depends only on
     * filters.
     */
    data class FiltersItemModel(val filters: List<FilterModel>) :
        ShoppingListItemModel("filters", -1)
}
