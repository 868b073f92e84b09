/*
 * Converts UI offer events and stored list entries into ListItemModel variants for display.
 * Offers, bookmarks and text entries each map to their own model type. The filter category is
 * passed in, and expiry state is checked against the clock at mapping time.
 */
package app.list.items

import app.brochure9.OfferContext
import app.brochure9.ShoppingListItemId
import app.home.model.UiEvent
import app.shoppinglist.domain.ListItem
import app.validity.ValidityFormatter
import java.time.ZonedDateTime

/**
 * The result has ShoppingListItemId("0"), filter category 0, is unchecked and has no prices or
 * expiry date. The offer context repeats offerId, brochureId and page from the event.
 */
fun UiEvent.Offer.toSuggestionItem() =
    ListItemModel.OfferItemModel(
        id = id,
        shoppingListItemId = ShoppingListItemId("0"),
        filterCategory = 0,
        title = name,
        isChecked = false,
        image = image,
        brochureId = brochureId,
        page = page,
        offerId = offerId,
        expirationDate = null,
        regularPrice = null,
        reducedPrice = null,
        unitPrice = null,
        publisherName = publisherName,
        publisherId = publisherId,
        notificationEnabled = notificationEnabled,
        isFavorite = isFavorite,
        offerContext = OfferContext(
            offerId = offerId,
            brochureId = brochureId,
            page = page
        )
    )

/**
 * A when expression picks the model type from the runtime subtype. The result is a snapshot:
 * neither the expiry flag nor the formatted text updates once the date passes.
 */
fun ListItem.toFilteredItem(
    validityFormatter: ValidityFormatter,
    filterCategory: Int
): ListItemModel = when (this) {
    is ListItem.Offer -> {
        val expirationDateText = validityFormatter.formatValidUntil(clipping.expireDate)
        // isBefore is strict, so an expiry exactly at the current instant does not count as
        // expired yet.
        val expired = clipping.expireDate.isBefore(ZonedDateTime.now())
        // Price mapping: with original 2.99 and reduced 1.99, regular is 2.99 and reduced is 1.99.
        // With no original and reduced 1.99, regular is 1.99 and reduced is null. When both are
        // null, both stay null.
        ListItemModel.TemporaryOfferItemModel(
            shoppingListItemId = id,
            id = id.stringId,
            filterCategory = filterCategory,
            title = this.title,
            isChecked = this.isChecked,
            image = this.image,
            brochureId = clipping.brochureId,
            page = clipping.pageNumber,
            offerId = clipping.offerId,
            expirationDate = expirationDateText,
            isExpired = expired,
            publisherName = clipping.publisherName,
            publisherId = clipping.publisherId,
            notificationEnabled = clipping.expireNotificationEnabled,
            // Without an original price the reduced price is shown as the regular one
            regularPrice = clipping.originalPrice ?: clipping.reducedPrice,
            reducedPrice = if (clipping.reducedPrice != null && clipping.originalPrice != null) clipping.reducedPrice else null,
            isRecommendedPrice = clipping.isRecommendedPrice,
            unitPrice = clipping.unitPrice,
            currencyCode = clipping.currency
        )
    }

    is ListItem.Bookmark -> {
        val expirationDateText = validityFormatter.formatValidUntil(clipping.expireDate)
        val expired = clipping.expireDate.isBefore(ZonedDateTime.now())
        // Bookmarks get the same expiry handling as offers but carry no offerId or prices.
        ListItemModel.BookmarkItemModel(
            shoppingListItemId = this.id,
            id = this.id.stringId,
            filterCategory = filterCategory,
            title = this.title,
            isChecked = this.isChecked,
            image = image,
            brochureId = this.clipping.brochureId,
            page = clipping.pageNumber,
            expirationDate = expirationDateText,
            isExpired = expired,
            publisherName = clipping.publisherName,
            notificationEnabled = clipping.expireNotificationEnabled,
            publisherId = clipping.publisherId
        )
    }

    is ListItem.Text -> {
        // Text entries have no brochure or expiry data; their uuid is passed through unchanged.
        ListItemModel.TextItemModel(
            shoppingListItemId = this.id,
            id = this.id.stringId,
            filterCategory = filterCategory,
            title = this.title,
            isChecked = this.isChecked,
            uuid = this.uuid
        )
    }
}
