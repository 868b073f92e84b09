/*
 * These extensions return altered copies of a ListItem by dispatching on its subclass.
 * withClipping casts the value to the subtype held by the item, so the wrong BrochureOffer kind
 * throws ClassCastException, and a Text item comes back unchanged.
 */
package app.shoppinglist.domain

import app.brochure9.ShoppingListItemId
import java.time.ZonedDateTime

// region ListItem

fun ListItem.withClipping(value: BrochureOffer): ListItem = when (this) {
    is ListItem.Offer -> copy(clipping = value as BrochureOffer.PricedOffer)
    is ListItem.Bookmark -> copy(clipping = value as BrochureOffer.BrochureSourcedOffer)
    is ListItem.Text -> this
}

/**
 * Of these functions, only this one also replaces lastUpdate.
 */
fun ListItem.withChecked(value: Boolean, newTime: ZonedDateTime): ListItem =
    when (this) {
        is ListItem.Offer -> copy(isChecked = value, lastUpdate = newTime)
        is ListItem.Bookmark -> copy(isChecked = value, lastUpdate = newTime)
        is ListItem.Text -> copy(isChecked = value, lastUpdate = newTime)
    }

/**
 * The uuid and lastUpdate are kept as they are.
 */
fun ListItem.withNewId(id: ShoppingListItemId): ListItem =
    when (this) {
        is ListItem.Offer -> copy(id = id)
        is ListItem.Bookmark -> copy(id = id)
        is ListItem.Text -> copy(id = id)
    }

// endregion
