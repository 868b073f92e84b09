package shoppinglist.savings

import app.serialization.JsonName

/**
 * Every field defaults to zero, so an instance built without arguments means no items added or
 * checked and no amounts.
 */
data class ShoppingListSavingsDto(
    @JsonName("textItemsAdded")
    val textItemsAdded: Int = 0,
    @JsonName("textItemsChecked")
    val textItemsChecked: Int = 0,
    @JsonName("bookmarksAdded")
    val bookmarksAdded: Int = 0,
    @JsonName("bookmarksChecked")
    val bookmarksChecked: Int = 0,
    @JsonName("offersAdded")
    val offersAdded: Int = 0,
    @JsonName("offersChecked")
    val offersChecked: Int = 0,
    @JsonName("offersWithSavingsChecked")
    val offersWithSavingsChecked: Int = 0,
    @JsonName("amountTotal")
    val amountTotal: Double = 0.0,
    @JsonName("amountWithSavingsTotal")
    val amountWithSavingsTotal: Double = 0.0,
    @JsonName("amountSaved")
    val amountSaved: Double = 0.0
)
