package app.list.items

import app.brochure9.ShoppingListItemId

/**
 * Row contract: the shopping list item it shows plus whether it is shown checked.
 */
interface Selectable {
    val isChecked: Boolean
    val shoppingListItemId: ShoppingListItemId
}
