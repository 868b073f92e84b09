/*
 * A shopping-list entry is modelled as one of three data classes: a plain text line, a priced
 * offer, or a brochure bookmark. Offer and Bookmark also implement ClippedItem, and each narrows
 * clipping to its own BrochureOffer subtype. Each subclass overrides every open property and
 * passes the same values up to the base constructor, so the shared fields can be read through any
 * ListItem reference.
 */
package app.shoppinglist.domain

import app.brochure9.AdImage
import app.brochure9.ShoppingListItemId
import app.common.UuidProvider
import java.time.ZonedDateTime

/**
 * Domain items that can occur in a shopping list.
 */
sealed class ListItem(
    @Suppress("CanBePrimaryConstructorProperty") open val id: ShoppingListItemId,
    @Suppress("CanBePrimaryConstructorProperty") open val uuid: String,
    @Suppress("CanBePrimaryConstructorProperty") open val title: String,
    @Suppress("CanBePrimaryConstructorProperty") open val isChecked: Boolean,
    @Suppress("CanBePrimaryConstructorProperty") open val shouldBeDeleted: Boolean,
    @Suppress("CanBePrimaryConstructorProperty") open val lastUpdate: ZonedDateTime,
) {

    /**
     * Defaults are worked out per construction: the id is ShoppingListItemId("0"), the uuid is
     * newly generated, and lastUpdate is the current time; copy() keeps the existing uuid.
     */
    data class Text(
        override val id: ShoppingListItemId = ShoppingListItemId("0"),
        override val uuid: String = UuidProvider.generateUuid(),
        override val title: String,
        override val isChecked: Boolean = false,
        override val shouldBeDeleted: Boolean = false,
        override val lastUpdate: ZonedDateTime = ZonedDateTime.now(),
    ) : ListItem(id, uuid, title, isChecked, shouldBeDeleted, lastUpdate)

    /**
     * The clipping is typed as PricedOffer, so an Offer cannot hold a brochure-sourced clipping.
     */
    data class Offer(
        override val id: ShoppingListItemId = ShoppingListItemId("0"),
        override val uuid: String = UuidProvider.generateUuid(),
        override val title: String,
        override val isChecked: Boolean = false,
        override val shouldBeDeleted: Boolean = false,
        override val lastUpdate: ZonedDateTime = ZonedDateTime.now(),
        override val image: AdImage,
        override val clipping: BrochureOffer.PricedOffer,
    ) : ListItem(id, uuid, title, isChecked, shouldBeDeleted, lastUpdate), ClippedItem

    /**
     * The clipping is typed as BrochureSourcedOffer, which sets a Bookmark apart from an Offer.
     */
    data class Bookmark(
        override val id: ShoppingListItemId = ShoppingListItemId("0"),
        override val uuid: String = UuidProvider.generateUuid(),
        override val title: String,
        override val isChecked: Boolean = false,
        override val shouldBeDeleted: Boolean = false,
        override val lastUpdate: ZonedDateTime = ZonedDateTime.now(),
        override val image: AdImage,
        override val clipping: BrochureOffer.BrochureSourcedOffer,
    ) : ListItem(id, uuid, title, isChecked, shouldBeDeleted, lastUpdate), ClippedItem

    companion object
}
