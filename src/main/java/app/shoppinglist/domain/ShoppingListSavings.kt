package app.shoppinglist.domain

/**
 * Provides savings figures for a shopping list.
 */
data class ShoppingListSavings(
    val textItemsAdded: Int = 0,
    val textItemsChecked: Int = 0,
    val bookmarksAdded: Int = 0,
    val bookmarksChecked: Int = 0,
    val offersAdded: Int = 0,
    val offersChecked: Int = 0,
    val offersWithSavingsChecked: Int = 0,
    val amountTotal: Double = 0.0,
    val amountWithSavingsTotal: Double = 0.0,
    val amountSaved: Double = 0.0,
)
