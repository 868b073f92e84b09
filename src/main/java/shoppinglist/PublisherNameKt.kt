/*
 * Yields the clipping's publisher name for a ClippedItem, and null for any other list item.
 */
package shoppinglist

import app.shoppinglist.domain.ClippedItem
import app.shoppinglist.domain.ListItem

fun ListItem.publisherName(): String? {
    return (this as? ClippedItem)?.clipping?.publisherName
}
